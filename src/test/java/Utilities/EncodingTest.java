package Utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

public class EncodingTest {

	static String encode(String text, int width) throws Exception
	{
		return UnicodeTableTest.hex(Encoding.encode(text, width));
	}

	@Test
	public void encodeWrapsAndShapesALine() throws Exception
	{
		assertEquals("E5 D1 CD C8 A8 20 0A C8 E3 EF", encode("مرحبا بكم", 6));
	}

	@Test
	public void lamAlefLigatureOwesOneSpace() throws Exception
	{
		assertEquals("9D 20 C7 E4 F3 20", encode("لا إله", 40));
		assertEquals("99 20", encode("لأ", 40));
		// The owed space is written before a line break too; the ligature takes two columns.
		assertEquals("61 62 9D 20 0A 63", encode("abلاc", 4));
	}

	@Test
	public void encodeStepsBeforeTheTable() throws Exception
	{
		// Seen that ends a word gets the 0x9F tail marker.
		assertEquals("D4 E5 BC 9F", encode("شمس", 40));
		// Brackets beside Arabic are mirrored.
		assertEquals("29 C8 28", encode("(ب)", 40));
		// Diacritics are dropped, so the letters around them join.
		assertEquals("C8 A9", encode("بَب", 40));
	}

	@Test
	public void makefileWritesAHexDumpNamedAfterTheStep() throws Exception
	{
		Encoding.makefile("AB", "makefileTest");
		File file = new File("C:\\123\\makefileTest.txt");
		assertEquals(" 41 42", new String(Files.readAllBytes(file.toPath())));
		file.delete();
	}
}
