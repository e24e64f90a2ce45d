/*
 * Maps each ASCII digit '0'–'9' to the char 0xB0 plus its value and copies every other char
 * unchanged; ReverseString.IsNumberLetter treats that same 0xB0–0xB9 range as digits.
 */
package Utilities;

public class ArabciDigits {

	/**
	 * Example: "a12" becomes 'a', 0xB1, 0xB2, and an empty text yields an empty string.
	 */
	public static String convertToArabicDigits(String text)
	{
		StringBuffer sb = new StringBuffer();
		for (int i=0;i<text.length();i++)
		{
			if ( text.charAt(i) == '0' )
				sb.append((char)0xB0);
			else if ( text.charAt(i) == '1' )
				sb.append((char)0xB1);
			else if ( text.charAt(i) == '2' )
				sb.append((char)0xB2);
			else if ( text.charAt(i) == '3' )
				sb.append((char)0xB3);
			else if ( text.charAt(i) == '4' )
				sb.append((char)0xB4);
			else if ( text.charAt(i) == '5' )
				sb.append((char)0xB5);
			else if ( text.charAt(i) == '6' )
				sb.append((char)0xB6);
			else if ( text.charAt(i) == '7' )
				sb.append((char)0xB7);
			else if ( text.charAt(i) == '8' )
				sb.append((char)0xB8);
			else if ( text.charAt(i) == '9' )
				sb.append((char)0xB9);
			else
				sb.append(text.charAt(i));
		}
		return sb.toString();
	}
}
