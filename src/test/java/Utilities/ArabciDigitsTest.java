/*
 * Checks that ASCII digits become code page digit chars while letters and spaces pass unchanged.
 */
package Utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

public class ArabciDigitsTest {

	@Test
	public void asciiDigitsMapToTheCodePageDigits()
	{
		assertEquals("a\u00B1 \u00B9\u00B0", ArabciDigits.convertToArabicDigits("a1 90"));
	}
}
