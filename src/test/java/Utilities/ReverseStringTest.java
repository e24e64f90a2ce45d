package Utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

public class ReverseStringTest {

	@Test
	public void arabicRunIsReversedAndTheSpaceAfterItKept()
	{
		assertEquals("ابحرم hello", ReverseString.reverseStringLeftToRight("مرحبا hello"));
	}

	@Test
	public void runEndsWithoutLosingAChar()
	{
		// A single space between Arabic words stays inside the run.
		assertEquals("حد جب x", ReverseString.reverseStringLeftToRight("بج دح x"));
		// A neutral char before the last char, or before another neutral char, ends the run.
		assertEquals("بب ب", ReverseString.reverseStringLeftToRight("بب ب"));
		assertEquals("بب .ب", ReverseString.reverseStringLeftToRight("بب ب."));
		// A newline ends the run and is kept.
		assertEquals("جب\nx", ReverseString.reverseStringLeftToRight("بج\nx"));
	}

	@Test
	public void commaSeparatedNumberReordersItsGroups()
	{
		// The digits are reversed as an Arabic run, then the groups' order is reversed.
		assertEquals("\u00B2\u00B1,\u00B4\u00B3 x",
				ReverseString.reverseStringLeftToRight("\u00B1\u00B2,\u00B3\u00B4 x"));
		// With three groups none is lost: each keeps its place.
		assertEquals("\u00B2\u00B1,\u00B4\u00B3,\u00B6\u00B5 x",
				ReverseString.reverseStringLeftToRight("\u00B1\u00B2,\u00B3\u00B4,\u00B5\u00B6 x"));
	}

	@Test
	public void charClasses()
	{
		assertTrue(ReverseString.IsArabicLetter('ب'));
		assertTrue(ReverseString.IsArabicLetter((char) 0x9F));
		assertFalse(ReverseString.IsArabicLetter('a'));
		assertTrue(ReverseString.IsEnglishLetter('7'));
		assertFalse(ReverseString.IsEnglishLetter('.'));
		assertTrue(ReverseString.IsNumberLetter((char) 0xB5));
		assertTrue(ReverseString.IsNumberLetter(','));
		assertFalse(ReverseString.IsNumberLetter('5'));
	}
}
