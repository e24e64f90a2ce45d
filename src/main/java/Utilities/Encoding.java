/*
 * Reshapes text for fixed-width output through a chain of string passes in encode: collapse
 * doubled newlines, merge lam-alef pairs into single chars, add 0x9F after word-final tails,
 * mirror brackets beside Arabic text, wrap to a column width, strip U+064B–U+065E, then convert
 * with UnicodeTable.convertTo864. Later passes depend on earlier output, because
 * ReverseString.IsArabicLetter counts the merged 0x601/0x602 chars and 0x9F as Arabic letters.
 * After each pass makefile writes the intermediate string as hex to a file, and every IOException
 * is caught and ignored.
 */
package Utilities;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class Encoding {

	public static int counter = 0;

	/**
	 * The width is handed to handleWrapBlock, and the converted text is returned even when every
	 * file write fails.
	 */
	public static String encode(String inptext, int width)
	{
		try {

			String text = "";
			for (int i = 0; i < inptext.length(); i++) {
				char x = inptext.charAt(i);
				// Entries are joined with no separator, so "ab" gives "a|97b|98".
				text += x + "|" + (int)x;
			}

			File file = new File("C:\\jpos.txt");
			File file2 = new File("C:\\jpos2.txt");


			if (!file.exists())
				file.createNewFile();

			// FileWriter is opened without append, so each call replaces the previous contents.
			FileWriter fw = new FileWriter(file.getAbsoluteFile());
			BufferedWriter bw = new BufferedWriter(fw);
			bw.write(text);
			bw.close();

			if (!file2.exists())
				file2.createNewFile();

			FileWriter fw2 = new FileWriter(file2.getAbsoluteFile());
			BufferedWriter bw2 = new BufferedWriter(fw2);
			bw2.write(inptext);
			bw2.close();

		} catch (IOException e) {}


		makefile(inptext, "first");
		UnicodeTable table = new UnicodeTable();
		String text = handleTwoSubsequentNewLines(inptext);
		makefile(text, "handleTwoSubsequentNewLines");
		// Merging must precede handleTail: the merged chars count as Arabic letters there, so no
		// 0x9F is added after a tail letter that precedes a lam-alef.
		text = handleLamAlef(text);
		makefile(text, "handleLamAlef");
		text = handleTail(text);
		makefile(text, "handleTail");
		text = handleBrackets(text);
		makefile(text, "handleBrackets");
		// Wrapping comes after the tail and lam-alef passes because it counts 0x9F as zero columns
		// and 0x600–0x602 as two.
		text = handleWrapBlock(text, width);
		makefile(text, "handleWrapBlock");
		text = removeTashkeel(text);
		makefile(text, "removeTashkeel");
		text = table.convertTo864(text);
		makefile(text, "convertTo864");
		return text;
	}

	/**
	 * Writes the code of each char as lowercase hex, each preceded by a space ("ab" gives " 61
	 * 62"), to a file named after the stage; if that directory is missing the exception is
	 * swallowed.
	 */
	public static void makefile(String text, String s)
	{
		try {
			String t = "";
			for (int i = 0; i < text.length(); i++) {
				String h = Integer.toHexString((int)text.charAt(i));
				t += " " + h;
			}
			File file = new File("C:\\123\\" + s + ".txt");
			if (!file.exists())
				file.createNewFile();
			FileWriter fw = new FileWriter(file.getAbsoluteFile());
			BufferedWriter bw = new BufferedWriter(fw);
			bw.write(t);
			bw.close();
		}
		catch (IOException e) {}
	}

	/**
	 * Swaps an opening bracket followed by an Arabic, neutral or newline char, and a closing
	 * bracket preceded by one. Neighbours are read from the input, not the output, and brackets
	 * are themselves neutral, so "()" becomes ")(".
	 */
	private static String handleBrackets(String text) {

		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < text.length(); i++) {
			if(text.charAt(i) == '(' && i+1 < text.length() &&
					(ReverseString.IsArabicLetter(text.charAt(i+1)) || ReverseString.IsNeutralLetter(text.charAt(i+1)) || ReverseString.IsNewLine(text.charAt(i+1))))
				sb.append(')');
			else if(text.charAt(i) == ')' && i>0 &&
					(ReverseString.IsArabicLetter(text.charAt(i-1)) || ReverseString.IsNeutralLetter(text.charAt(i-1)) || ReverseString.IsNewLine(text.charAt(i-1))))
				sb.append('(');
			else if(text.charAt(i) == '<' && i+1 < text.length() &&
					(ReverseString.IsArabicLetter(text.charAt(i+1)) || ReverseString.IsNeutralLetter(text.charAt(i+1)) || ReverseString.IsNewLine(text.charAt(i+1))))
				sb.append('>');
			else if(text.charAt(i) == '>' && i>0 &&
					(ReverseString.IsArabicLetter(text.charAt(i-1)) || ReverseString.IsNeutralLetter(text.charAt(i-1)) || ReverseString.IsNewLine(text.charAt(i-1))))
				sb.append('<');
			else if(text.charAt(i) == '{' && i+1 < text.length() &&
					(ReverseString.IsArabicLetter(text.charAt(i+1)) || ReverseString.IsNeutralLetter(text.charAt(i+1)) || ReverseString.IsNewLine(text.charAt(i+1))))
				sb.append('}');
			else if(text.charAt(i) == '}' && i>0 &&
					(ReverseString.IsArabicLetter(text.charAt(i-1)) || ReverseString.IsNeutralLetter(text.charAt(i-1)) || ReverseString.IsNewLine(text.charAt(i-1))))
				sb.append('{');
			else if(text.charAt(i) == '[' && i+1 < text.length() &&
					(ReverseString.IsArabicLetter(text.charAt(i+1)) || ReverseString.IsNeutralLetter(text.charAt(i+1)) || ReverseString.IsNewLine(text.charAt(i+1))))
				sb.append(']');
			else if(text.charAt(i) == ']' && i>0 &&
					(ReverseString.IsArabicLetter(text.charAt(i-1)) || ReverseString.IsNeutralLetter(text.charAt(i-1)) || ReverseString.IsNewLine(text.charAt(i-1))))
				sb.append('[');
			else
				sb.append(text.charAt(i));
		}

		return sb.toString();
	}

	/**
	 * After seen, sheen, sad or dad, appends 0x9F when the next char is not an Arabic letter or
	 * the letter ends the text; "سا" is unchanged while "س " gets 0x9F before the space.
	 */
	private static String handleTail(String text) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < text.length(); i++) {
			if(text.charAt(i) == 'س'  || text.charAt(i) == 'ش' ||
					text.charAt(i) == 'ص'  || text.charAt(i) == 'ض')
			{
				char temp = text.charAt(i);
				if(i<text.length()-1)
				{
					if (!ReverseString.IsArabicLetter(text.charAt(i+1)))
					{
						sb.append(temp);
						sb.append((char) 0x009F);
					}
					else
						sb.append(temp);
				}
				else
				{
					sb.append(temp);
					sb.append((char) 0x009F);
				}
			}
			else
				sb.append(text.charAt(i));
		}
		return sb.toString();
	}

	private static String handleLamAlef(String text) {

		// Three two-char sequences are rewritten to a single common sequence before the pair scan.
		text = text.replaceAll("\ufffd\u5827", "\ufffd\u5848")
				.replaceAll("\ufffd\u5828", "\ufffd\u5848")
				.replaceAll("\ufffd\u581e", "\ufffd\u5848");
		StringBuffer sb = new StringBuffer();
		for (int i=0;i<text.length();i++)
		{
			// Each lam plus alef or alef with hamza below becomes one 0x602 char, lam plus alef
			// with hamza above becomes 0x601, and i++ skips the consumed alef.
			if (   (text.length()-i>1) &&
					(text.charAt(i) == 'ل') &&
					(text.charAt(i+1) == 'ا') ) {
				sb.append('\u0602');
				i++;
			}
			else if (   (text.length()-i>1) &&
					(text.charAt(i) == 'ل') &&
					(text.charAt(i+1) == 'أ') ) {
				sb.append('\u0601');
				i++;
			}
			else if (   (text.length()-i>1) &&
					(text.charAt(i) == 'ل') &&
					(text.charAt(i+1) == 'إ') ) {
				sb.append('\u0602');
				i++;
			}
			else
				sb.append(text.charAt(i));
		}
		return sb.toString();
	}

	private static String removeTashkeel(String text) {
		StringBuffer sb = new StringBuffer();
		for (int i=0;i<text.length();i++)
		{
			// Only U+064B through U+065E are dropped; the 0x601/0x602 merged chars and 0x9F lie
			// below 'ي' and are kept.
			if( text.charAt(i) <= 'ي' || text.charAt(i) >= 'ٟ' )
				sb.append(text.charAt(i));
		}
		return sb.toString();
	}

	private static String handleWrapBlock(String txt,int prnLineLength) {

		int CurrPrnLineLen = 0;			//Sent Char Count In Current Line
		int SpaceCount = 0;			

		StringBuffer sb = new StringBuffer();

		for (int x = 0; x < txt.length(); x++)
		{
			if (txt.charAt(x) == '\n' || txt.charAt(x) == '\r')
			{
				// Deferred spaces for merged chars are flushed before the existing line break so
				// they stay on the line that owns them.
				if (SpaceCount != 0)
				{
					for (int s1 = 0; s1 < SpaceCount; s1++)
					{
						sb.append(" "); 
					}
					SpaceCount = 0;
				}
				sb.append(txt.charAt(x)); 
				CurrPrnLineLen = 0;
			}
			else
			{
				//Send carriege return and Restart CurrPrnLineLen when Line is Full
				if (CurrPrnLineLen >= prnLineLength)
				{
					if (SpaceCount != 0)
					{
						for (int s1 = 0; s1 < SpaceCount; s1++)
						{
							sb.append(" "); 
						}
						SpaceCount = 0;
					}
					sb.append('\n'); 

					CurrPrnLineLen = 0;
				}

				char s = txt.charAt(x);
				// The full-line check runs before this count, so a merged char arriving at width-1
				// ends the line at width+1.
				if (s != 0X9F)
				{
					CurrPrnLineLen++;
				}
				if (s == 0x600 || s == 0x601 || s == 0x602)
				{
					SpaceCount++;
					CurrPrnLineLen++;
				}
				sb.append(txt.charAt(x)); 
			}
		}
		// Spaces still deferred at the end of the text are appended after the last char.
		if (SpaceCount == 0)
		{
			return sb.toString();
		}
		else
		{
			for (int s1 = 0; s1 < SpaceCount; s1++)
			{
				sb.append(" "); 
			}
			CurrPrnLineLen = 0;
			return sb.toString();
		}
	}

	/**
	 * Wraps at a fixed 43 columns, remembering in MostFarCh the input index of the last space,
	 * comma, period or newline as a preferred break point.
	 */
	private static String handleWrap(String orgtxt) {

		int WrapLIne = 43;

		int CurrPrnLineLen = 1;
		int CurrLine = 1;

		char[] CheckMostFarCh = new char[] {' ', ',', '.', '\n'};
		int MostFarCh = 0;

		int SpaceCount = 1;

		StringBuffer sb = new StringBuffer();
		if (orgtxt.length() == 40)
			return orgtxt;

		for (int x = 0; x < orgtxt.length(); x++)
		{
			boolean shouldReplace = true;

			char s = orgtxt.charAt(x);
			if (s != 0X9F)
				CurrPrnLineLen ++;
			if (s == 0x600)
				CurrPrnLineLen ++;

			if (orgtxt.charAt(x) == '\n' || orgtxt.charAt(x) == '\r')
			{
				//Handle New Line
				//(Move To Char After CR And mark as line start)
				if ((sb.charAt(sb.length()-1) == '\n') || (sb.charAt(sb.length()-1) == '\r'))
				{
					//If CR Is Single Before X Then Ignore It
					CurrPrnLineLen = 1;
					shouldReplace = false;
				}
				else
				{
					//If This Is Last CR Char Of Current Line
					sb.append('\n'); 				

					CurrPrnLineLen = 1;

					shouldReplace = false;
					MostFarCh = x;

					CurrLine++;
				}
			}
			for (int checkCh = 0; checkCh < CheckMostFarCh.length; checkCh++)
			{
				if (orgtxt.charAt(x) == CheckMostFarCh[checkCh])
				{
					MostFarCh = x;
					break;
				}
			}
			if (CurrPrnLineLen >= WrapLIne)
			{
				boolean ShouldSplit=false;

				// With no break point in the last 43 input chars, a newline is forced at the
				// current position.
				if ( (x - MostFarCh) >= WrapLIne)  
				{
					//If Long String Without Any Spaces 									
					sb.append('\n'); 
					MostFarCh = x;
					CurrLine++;
					CurrPrnLineLen = 1;
				}
				else
				{
					char c = orgtxt.charAt(x);
					// A digit at the limit always takes the else branch, which ends the line
					// immediately after it.
					ShouldSplit = 		((MostFarCh + CurrLine) <= sb.length()) &
							(sb.length() - MostFarCh < 20) &
							!((c>='0') & (c<='9'));

					// MostFarCh is an input index, so the later insert adds CurrLine to it to
					// reach the matching position in the output, which already holds the added
					// newlines.
					if (ShouldSplit)
					{
						//If Long String WithSpaces Split It 
						if (orgtxt.charAt(x + 1) == ' ')
						{
							//Split Giant String
							sb.append(orgtxt.charAt(x)); 
							shouldReplace = false;
							sb.append('\n');
							MostFarCh = x;
							CurrPrnLineLen = 1;
							CurrLine++;
						}
						else if (orgtxt.charAt(x + 1) == '\n')
						{
							//if's The end of The Bin Ignore It and Make Check
							sb.append(orgtxt.charAt(x)); 
							shouldReplace = false;
						}
						else
						{
							//Add New Line Near Most Far One
							sb.insert(MostFarCh + CurrLine, '\n'); 
						}
					}
					else
					{
						sb.append(orgtxt.charAt(x)); 
						shouldReplace = false;
						if (orgtxt.charAt(x) != '\n')
						{
							sb.append('\n'); 
						}
						MostFarCh = x;
						CurrPrnLineLen = 1;
						CurrLine++;
					}

					if (CurrPrnLineLen != 1)
					{
						//Handle Already Added Space On Current String
						CurrLine++;
						CurrPrnLineLen = ((x - MostFarCh + 1));
						MostFarCh = MostFarCh + CurrLine;
					}
				}
			}
			// shouldReplace is cleared wherever a branch has already appended the current char,
			// preventing a second copy.
			if (shouldReplace == true)
			{
				sb.append(orgtxt.charAt(x)); 
			}
		}

		return sb.toString();
	}

	/**
	 * Collapses each "\n\n" pair into one newline, scanning left to right, so "\n\n\n" becomes
	 * "\n\n".
	 */
	private static String handleTwoSubsequentNewLines(String text) {
		StringBuffer sb = new StringBuffer();
		for(int i = 0; i < text.length(); i++)
		{
			if((text.length() - i > 1) && text.charAt(i) == '\n' && text.charAt(i+1) == '\n')
			{
				sb.append("\n");
				i++;
			}
			else
				sb.append(text.charAt(i));
		}
		return sb.toString();
	}

}
