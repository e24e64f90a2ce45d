package Utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

public class UnicodeTableTest {

	/**
	 * The printer's bytes of a convertTo864 result, in hex: "C8 A8 A9".
	 */
	static String hex(String text) throws Exception
	{
		StringBuffer sb = new StringBuffer();
		for (byte b : text.getBytes("CP1256"))
			sb.append(String.format(" %02X", b));
		return sb.toString().trim();
	}

	@Test
	public void eachLetterTakesItsJoinedForm() throws Exception
	{
		// beh initial, alef final, beh isolated: alef does not join the char after it.
		assertEquals("C8 A8 A9", hex(new UnicodeTable().convertTo864("باب")));
	}

	@Test
	public void unmappedCharKeepsLowBitsAndBreaksTheJoin() throws Exception
	{
		assertEquals("A9 41 A9", hex(new UnicodeTable().convertTo864("بAب")));
	}

	@Test
	public void medialFormsOfEqualsAndAlefWithMadda() throws Exception
	{
		UnicodeTable table = new UnicodeTable();
		assertEquals("C8 3D A9", hex(table.convertTo864("ب=ب")));
		assertEquals("E5 A2 D0 F2", hex(table.convertTo864("مآذن")));
	}
}
