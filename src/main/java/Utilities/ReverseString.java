package Utilities;

public class ReverseString {

	/**
	 * Return TRUE if C is 
	 * 'Arabic Letter'. otherwise return false
	 */
	public static boolean IsArabicLetter(char c)
	{
		// 0x9F counts as Arabic, so a tail marker does not end an Arabic run.
		if(
				(c == 0x200D) || // ZERO WIDTH JOINER. 
				(c == 0x17E) || // LATIN SMALL LETTER Z WITH CARON
				(c == 0x2122) || // TRADE MARK SIGN
				(c == 0x161) || // LATIN SMALL LETTER S WITH CARON
				(c == 0x691)    // ARABIC LETTER RREH
		)

			return true;
		if ((c >= 0x5F3 && c <= 0x652))
		{
			return true;
		}
		else if (
				(c == 0x99) ||
				(c == 0x9A) ||    //Added For Arabic Text
				(c == 0x9D) ||    //Added For Arabic Text
				(c == 0x9E) ||    //Added For Arabic Text
				(c == 0xA1) ||    //Added For Arabic Text
				(c == 0xA2) ||    //Added For Arabic Text
				(c == 0xA5) ||    //Added For Arabic Text
				(c == 0x9F) ||    //Added For Arabic Text
				(c == 0x200C) ||  // Added For Arabic Text 
				(c == 0x200E) ||    //Left to Right Mark  
				(c == 0x6BE) ||
				(c == 0x64D) ||  // ARABIC KASRATAN
				(c == 0xFB) ||
				(c == 0x6BA))  // ARABIC LETTER NOON GHUNNA
			return true;
		else if (c >= 0xA8 && c <= 0xBF)
		{
			return true;
		}
		else if (c >= 0xC1 && c <= 0xDA)
		{
			return true;
		}
		else if (c >= 0xDF && c <= 0xFD)
		{
			return true;
		}
		else
			return false;
	}

	/// <summary>
	/// Return TRUE If C Is 
	/// 'English Letter'. otherwise return false
	/// </summary>
	public static boolean IsEnglishLetter(char c)
	{
		if (c >= 0X30 && c <= 0X39)
		{
			return true;
		}
		else if (c >= 0X41 && c <= 0X5A)
		{
			return true;
		}
		else if (c >= 0X61 && c <= 0X7A)
		{
			return true;
		}
		else
			return false;
	}

	/// <summary>
	/// Return TRUE If C is 
	/// 'New Line'.  otherwise return false
	/// </summary>
	protected static boolean IsNewLine(char c)
	{
		// Only '\n' counts; '\r' is neither Arabic nor neutral, so it ends a run like any other
		// char.
		if (c == 0xA)
		{
			return true;
		}
		else
			return false;
	}

	/// <summary>
	/// Return TRUE If C Is 
	/// 'Neutral Letter'. otherwise return false
	/// </summary>
	protected static boolean IsNeutralLetter(char c)
	{
		// 0x20–0x2F includes space and comma, so such punctuation between Arabic words can stay
		// inside a run.
		if (c == 0xA3 
				|| c == 0xFFFD 
				|| c == 0xA4
				|| c == 0xAC 
				|| c == 0xBB
				|| c == 0x09)		// - tab chars are handled as neutral letters
		{
			return true;
		}
		else if (c >= 0x20 && c <= 0x2F) // - Special Chars Only
		{
			return true;
		}
		else if (c >= 0x3A && c <= 0x40) // - Special Chars Only
		{
			return true;
		}
		else if (c >= 0x5B && c <= 0x60) // - Special Chars Only
		{
			return true;
		}
		else if (c >= 0x7B && c <= 0x7E) // - Special Chars Only
		{
			return true;
		}
		else if (c >= 0x80 && c <= 0x98) // - Special Chars Only
		{
			return true;
		}
		else if (c >= 0xFFFD && c <= 0xFFFD) // - Special Chars Only
		{
			return true;
		}

		else
			return false;
	}

	/// <summary>
	/// Return True If Text Contain One or More Arabic Characters, otherwise return false
	/// </summary>
	private static boolean TextContainArabic(String s)
	{
		for (int i = 0; i < s.length(); i++)
		{
			if (IsArabicLetter(s.charAt(i)) == true)
			{
				return true;
			}

		}
		return false;
	}

	/// <summary>
	/// Return True If Text Contain One or More English Characters, otherwise return false
	/// </summary>
	private static boolean TextContainEnglish(String s)
	{
		for (int i = 0; i < s.length(); i++)
		{
			if (IsEnglishLetter(s.charAt(i)) == true)
			{
				return true;
			}

		}
		return false;

	}

	/// <summary>
	/// Reverse Arabic Runs And Reorder Comma Separated Numbers
	/// </summary>
	public static String reverseStringLeftToRight(String originalText){
		StringBuffer txt = new StringBuffer();

		for(int i=0;i<originalText.length();i++)
		{
			if(IsArabicLetter(originalText.charAt(i))==true)
			{
				for(int j=i;j<originalText.length();j++)
				{
					if(originalText.length()<=(j+1))
					{

						txt.append(reverseSubStringLeftToRight(originalText.substring(i,j+1)));
						i=j;
						break;
					}
					else if(IsNewLine(originalText.charAt(j+1))==true)
					{
						txt.append(reverseSubStringLeftToRight(originalText.substring(i,j+1)));
						// i ends at j, so the outer i++ resumes at the '\n', which is copied as
						// is.
						i=j;
						break;
					}
					else if(IsArabicLetter(originalText.charAt(j))==true)
						continue;
					else if(IsNeutralLetter(originalText.charAt(j))==true)
					{
						if(IsArabicLetter(originalText.charAt(j+1))==false && originalText.charAt(j+1)!=' ')
						{
							txt.append(reverseSubStringLeftToRight(originalText.substring(i,j)));
							i=j-1;
							break;
						}
						else
						{
							if(originalText.length()<=(j+2))
							{
								txt.append(reverseSubStringLeftToRight(originalText.substring(i,j)));
								i=j-1;
								break;
							}
							else if(IsNeutralLetter(originalText.charAt(j+2))==true)
							{
								txt.append(reverseSubStringLeftToRight(originalText.substring(i,j)));
								i=j-1;
								break;
							}
						}
					}
					else
					{
						txt.append(reverseSubStringLeftToRight(originalText.substring(i,j)));
						// i=j-1 hands the char that ended the run back to the outer loop.
						i=j-1;
						break;
					}
				}
			}
			else
				txt.append(originalText.charAt(i));
		}
		String reversedText = txt.toString();

		// Second pass: a run of IsNumberLetter chars is flushed when a non-number follows; if it
		// holds a comma, the order of its parts is reversed, so groups A,B,C become C,B,A.
		String word = "";
		String number = "";

		for(int i=0;i<reversedText.length();i++){
			if(!IsNumberLetter(reversedText.charAt(i))){
				if(number == ""){
					word = word + reversedText.charAt(i);
				}
				else
				{
					// Steps back so the char that ended the number is appended on the next
					// iteration, now that number is empty.
					i--;
					String[] subNumber = number.split(",");
					if(subNumber.length>1){
						for(int k=subNumber.length-1;k>0;k--)
							word = word + subNumber[k] + ",";
						word = word + subNumber[0];
						number = "";
					}
					else{
					
					word = word + number;
					number = "";
					}
				}//else
			}
			else
			{
				number = number + reversedText.charAt(i);
			}//else

			// A number that ends the text is appended without its groups reordered.
			if(i==(reversedText.length()-1) && number != ""){
				word = word + number;
			}
		}
		return word;

	}

	/// <summary>
	///  Return TRUE if C is 
	/// 'Number' Or 'Comma' ',', otherwise return false
	/// </summary>
	public static boolean IsNumberLetter(char c)
	{
		// Matches the 0xB0–0xB9 digits from ArabciDigits.convertToArabicDigits, not ASCII digits.
		if ((c >= 0xB0 & c <= 0xB9 | c == 0x2C))
			return true;
		else
			return false;
	}

	/**
	 * Reverses UTF-16 chars one by one; empty input gives "".
	 */
	public static String reverseSubStringLeftToRight(String text){
		StringBuffer txtString = new StringBuffer(text.length());
		for(int j=(text.length()-1);j>=0;j--){
			txtString.append(text.charAt(j));
		}
		return txtString.toString();
	}

}
