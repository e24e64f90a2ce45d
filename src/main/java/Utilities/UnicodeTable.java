/*
 * Converts a string to single-byte shaped codes and decodes the result back to a String. The
 * constructor fills a table keyed by code point with UnicodeShape entries. convertTo864 then makes
 * two passes over the input. The first pass looks each character up in that table. The second sets
 * each found character's pre and post flags from its neighbours' table entries, takes that
 * character's shape code, and copies unlisted characters through as their low byte. The byte
 * buffer is finally decoded as CP1256.
 */
package Utilities;

import java.util.Hashtable;
import java.util.Vector;

public class UnicodeTable {
  /**
   * Maps boxed code points to UnicodeShape entries. It is filled only by the constructor and read
   * only through getShapeByCode, so it stays fixed after construction.
   */
  Hashtable chars = new Hashtable();
  /**
   * Each entry's key is the code point as an Integer; it must stay an Integer for getShapeByCode's
   * lookup to find it. Any code missing here is treated by convertTo864 as unshaped and breaks
   * joining on both sides of it.
   */
  public UnicodeTable() {

    chars.put(new Integer(1575), new UnicodeShape( (byte) 0xC7, (byte) 0xA8,
        (byte) 0xC7, (byte) 0xA8, 1575, true, false)); //ALEF
    chars.put(new Integer(1571), new UnicodeShape( (byte) 0xC3, (byte) 0xA5,
        (byte) 0xC3, (byte) 0xA5, 1571, true, false)); //ALEF _HMZ
    chars.put(new Integer(1573), new UnicodeShape( (byte) 0xC7, (byte) 0xA8,
        (byte) 0xC7, (byte) 0xA8, 1573, true, false)); //ALEF _HMZ
    chars.put(new Integer(1570), new UnicodeShape( (byte) 0xC2, (byte) 0xA2,
        (byte) 0xC2, (byte) 0xA2, 1570, true, false)); //ALEF_MHMZ

    chars.put(new Integer(1576), new UnicodeShape( (byte) 0xA9, (byte) 0xA9,
        (byte) 0xC8, (byte) 0xC8, 1576, true, true)); //BAA
    chars.put(new Integer(1578), new UnicodeShape( (byte) 0xAA, (byte) 0xAA,
        (byte) 0xCA, (byte) 0xCA, 1578, true, true)); //TAA
    chars.put(new Integer(1579), new UnicodeShape( (byte) 0xAB, (byte) 0xAB,
        (byte) 0xCB, (byte) 0xCB, 1579, true, true)); //SAA
    chars.put(new Integer(1580), new UnicodeShape( (byte) 0xAD, (byte) 0xAD,
        (byte) 0xCC, (byte) 0xCC, 1580, true, true)); //JAA
    chars.put(new Integer(1581), new UnicodeShape( (byte) 0xAE, (byte) 0xAE,
        (byte) 0xCD, (byte) 0xCD, 1581, true, true)); //HAA
    chars.put(new Integer(1582), new UnicodeShape( (byte) 0xAF, (byte) 0xAF,
        (byte) 0xCE, (byte) 0xCE, 1582, true, true)); //KHAA
    chars.put(new Integer(1583), new UnicodeShape( (byte) 0xCF, (byte) 0xCF,
        (byte) 0xCF, (byte) 0xCF, 1583, true, false)); //DAL
    chars.put(new Integer(1584), new UnicodeShape( (byte) 0xD0, (byte) 0xD0,
        (byte) 0xD0, (byte) 0xD0, 1584, true, false)); //THAL
    chars.put(new Integer(1585), new UnicodeShape( (byte) 0xD1, (byte) 0xD1,
        (byte) 0xD1, (byte) 0xD1, 1585, true, false)); //RA
    chars.put(new Integer(1586), new UnicodeShape( (byte) 0xD2, (byte) 0xD2,
        (byte) 0xD2, (byte) 0xD2, 1586, true, false)); //ZEE

    chars.put(new Integer(1587), new UnicodeShape( (byte) 0xBC, (byte) 0xBC,
        (byte) 0xD3, (byte) 0xD3, 1587, true, true)); //SEEN
    chars.put(new Integer(1588), new UnicodeShape( (byte) 0xBD, (byte) 0xBD,
        (byte) 0xD4, (byte) 0xD4, 1588, true, true)); //SHEEN
    chars.put(new Integer(1589), new UnicodeShape( (byte) 0xBE, (byte) 0xBE,
        (byte) 0xD5, (byte) 0xD5, 1589, true, true)); //SAD
    chars.put(new Integer(1590), new UnicodeShape( (byte) 0xEB, (byte) 0xEB,
        (byte) 0xD6, (byte) 0xD6, 1590, true, true)); //DAD
    chars.put(new Integer(1591), new UnicodeShape( (byte) 0xD7, (byte) 0xD7,
        (byte) 0xD7, (byte) 0xD7, 1591, true, true)); //TAA
    chars.put(new Integer(1592), new UnicodeShape( (byte) 0xD8, (byte) 0xD8,
        (byte) 0xD8, (byte) 0xD8, 1592, true, true)); //THAA
    chars.put(new Integer(1593), new UnicodeShape( (byte) 0xDF, (byte) 0xC5,
        (byte) 0xD9, (byte) 0xEC, 1593, true, true)); //ADOUN
    chars.put(new Integer(1594), new UnicodeShape( (byte) 0xEE, (byte) 0xED,
        (byte) 0xDA, (byte) 0xF7, 1594, true, true)); //GHAIN

    chars.put(new Integer(1601), new UnicodeShape( (byte) 0xBA, (byte) 0xBA,
        (byte) 0xE1, (byte) 0xE1, 1601, true, true)); //FAA
    chars.put(new Integer(1602), new UnicodeShape( (byte) 0xF8, (byte) 0xF8,
        (byte) 0xE2, (byte) 0xE2, 1602, true, true)); //QAF
    chars.put(new Integer(1603), new UnicodeShape( (byte) 0xFC, (byte) 0xFC,
        (byte) 0xE3, (byte) 0xE3, 1603, true, true)); //KAAF
    chars.put(new Integer(1604), new UnicodeShape( (byte) 0xFB, (byte) 0xFB,
        (byte) 0xE4, (byte) 0xE4, 1604, true, true)); //LAAM
    chars.put(new Integer(1605), new UnicodeShape( (byte) 0xEF, (byte) 0xEF,
        (byte) 0xE5, (byte) 0xE5, 1605, true, true)); //MEEM
    chars.put(new Integer(1606), new UnicodeShape( (byte) 0xF2, (byte) 0xF2,
        (byte) 0xE6, (byte) 0xE6, 1606, true, true)); //NOON
    chars.put(new Integer(1607), new UnicodeShape( (byte) 0xF3, (byte) 0xF3,
        (byte) 0xE7, (byte) 0xF4, 1607, true, true)); //HEEH
    chars.put(new Integer(1608), new UnicodeShape( (byte) 0xE8, (byte) 0xE8,
        (byte) 0xE8, (byte) 0xE8, 1608, true, false)); //WAW
    chars.put(new Integer(1610), new UnicodeShape( (byte) 0xFD, (byte) 0xF6,
        (byte) 0xEA, (byte) 0xEA, 1610, true, true)); //YAA
    chars.put(new Integer(1609), new UnicodeShape( (byte) 0xE9, (byte) 0xF5,
        (byte) 0xE9, (byte) 0xF5, 1609, true, false)); //ALEF MAKSOURA

    chars.put(new Integer(1577), new UnicodeShape( (byte) 0xC9, (byte) 0xC9,
        (byte) 0xC9, (byte) 0xC9, 1577, true, false)); //TAA MARBOOTA

    chars.put(new Integer(1536), new UnicodeShape( (byte) 0xF9, (byte) 0xFA,
        (byte) 0xF9, (byte) 0xFA, 1536, true, false)); //SIGN SANAH
    chars.put(new Integer(1537), new UnicodeShape( (byte) 0x99, (byte) 0x9A,
        (byte) 0x99, (byte) 0x9A, 1537, true, false)); //SIGN SAFHA
    chars.put(new Integer(1538), new UnicodeShape( (byte) 0x9D, (byte) 0x9E,
        (byte) 0x9D, (byte) 0x9E, 1538, true, false)); //SIGN FASLA

    chars.put(new Integer(1572), new UnicodeShape( (byte) 0xC4, (byte) 0xC4,
        (byte) 0xC4, (byte) 0xC4, 1572, true, false)); //WAW HMZ
    chars.put(new Integer(1574), new UnicodeShape( (byte) 0xC6, (byte) 0xF5,
        (byte) 0xC6, (byte) 0xC6, 1574, true, false)); //YAA HMZ
    chars.put(new Integer(1569), new UnicodeShape( (byte) 0xc1, (byte) 0xc1,
        (byte) 0xc1, (byte) 0xc1, 0x6021, false, false)); //HMZ

    chars.put(new Integer(1548), new UnicodeShape( (byte) 0xAC, (byte) 0xAC,
        (byte) 0xAC, (byte) 0xAC, 1548, false, false)); //,
    // For these plain ASCII punctuation entries, all four byte slots hold the code itself. Unlike
    // unlisted characters, they are found as neighbours in convertTo864's join checks.
    chars.put(new Integer(40), new UnicodeShape( (byte) 40, (byte) 40,
        (byte) 40, (byte) 40, 40, true, false)); //(
    chars.put(new Integer(41), new UnicodeShape( (byte) 41, (byte) 41,
        (byte) 41, (byte) 41, 41, true, false)); //)
    chars.put(new Integer(58), new UnicodeShape( (byte) 58, (byte) 58,
        (byte) 58, (byte) 58, 58, true, false)); //:
    chars.put(new Integer(1567), new UnicodeShape( (byte) 0xBF, (byte) 0xBF,
        (byte) 0xBF, (byte) 0xBF, 1567, true, false)); //ARABIC QM
    chars.put(new Integer(1632), new UnicodeShape( (byte) 0xB0, (byte) 0xB0,
        (byte) 0xB0, (byte) 0xB0, 1632, true, false)); //ARABIC 0
    chars.put(new Integer(1633), new UnicodeShape( (byte) 0xB1, (byte) 0xB1,
        (byte) 0xB1, (byte) 0xB1, 1633, true, false)); //ARABIC 1
    chars.put(new Integer(1634), new UnicodeShape( (byte) 0xB2, (byte) 0xB2,
        (byte) 0xB2, (byte) 0xB2, 1634, true, false)); //ARABIC 2
    chars.put(new Integer(1635), new UnicodeShape( (byte) 0xB3, (byte) 0xB3,
        (byte) 0xB3, (byte) 0xB3, 1635, true, false)); //ARABIC 3
    chars.put(new Integer(1636), new UnicodeShape( (byte) 0xB4, (byte) 0xB4,
        (byte) 0xB4, (byte) 0xB4, 1636, true, false)); //ARABIC 4
    chars.put(new Integer(1637), new UnicodeShape( (byte) 0xB5, (byte) 0xB5,
        (byte) 0xB5, (byte) 0xB5, 1637, true, false)); //ARABIC 5
    chars.put(new Integer(1638), new UnicodeShape( (byte) 0xB6, (byte) 0xB6,
        (byte) 0xB6, (byte) 0xB6, 1638, true, false)); //ARABIC 6
    chars.put(new Integer(1639), new UnicodeShape( (byte) 0xB7, (byte) 0xB7,
        (byte) 0xB7, (byte) 0xB7, 1639, true, false)); //ARABIC 7
    chars.put(new Integer(1640), new UnicodeShape( (byte) 0xB8, (byte) 0xB8,
        (byte) 0xB8, (byte) 0xB8, 1640, true, false)); //ARABIC 8
    chars.put(new Integer(1641), new UnicodeShape( (byte) 0xB9, (byte) 0xB9,
        (byte) 0xB9, (byte) 0xB9, 1641, true, false)); //ARABIC 9
    chars.put(new Integer(61), new UnicodeShape( (byte) 61, (byte) 61,
        (byte) 61, (byte) 61, 61, true, false)); //=
    chars.put(new Integer(1563), new UnicodeShape( (byte) 0xBB, (byte) 0xBB,
        (byte) 0xBB, (byte) 0xBB, 1563, true, false)); //;
  }

  /**
   * The char argument is widened to int and boxed so it equals the table's Integer keys;
   * Hashtable.get returns null for any code not in the table.
   */
  private UnicodeShape getShapeByCode(int c) {
    return (UnicodeShape) chars.get(new Integer(c));
  }

  // Picks each character's shaped form from whether its neighbours join to it.
  public String convertTo864(String txt) {
    // One output byte per input char, so the buffer's length matches the input's char count
    // whatever each character maps to.
    byte[] buffer = new byte[txt.length()];
    Vector vec = new Vector();
    // First pass: vec gets exactly one slot per character, an ArabicShape for listed codes and
    // null for the rest, so slot j lines up with txt.charAt(j).
    for (int j = 0; j < txt.length(); j++) {
      UnicodeShape us = getShapeByCode(txt.charAt(j));
      if (us == null) {
        vec.addElement(null);
      }
      else {
        ArabicShape as = new ArabicShape(us, false, false);
        vec.addElement(as);
      }
    }

    // Trailing null sentinel so that vec.elementAt(j + 1) is valid at the last character and reads
    // as "nothing follows".
    vec.addElement(null);

    // Second pass: picks each character's form from the first-pass results of its neighbours.
    for (int j = 0; j < txt.length(); j++) {

      // The neighbours read here are first-pass objects whose pre and post are reassigned during
      // this loop. Only their uShape table flags are consulted, so the order of processing does
      // not change the result.
      ArabicShape after = (ArabicShape) vec.elementAt(j + 1);
      ArabicShape before = null;
      // At j == 0 there is no previous character, so before stays null and pre ends up false.
      if (j > 0) {
        before = (ArabicShape) vec.elementAt(j - 1);
      }
      ArabicShape current = (ArabicShape) vec.elementAt(j);

      if (current == null) {

        // Unlisted characters are copied as the low 8 bits of the char. For example, 'A' (65)
        // becomes byte 65, and 0x0100 becomes byte 0.
        buffer[j] = (byte) txt.charAt(j);

        continue;
      }
      else {
        // post is true only when the next character is listed and its table entry has pre set; a
        // null neighbour (unlisted or end sentinel) forces false.
        if (after != null && after.uShape.pre) {
          current.post = true;
        }
        else {
          current.post = false;
        }

        // Trace for the two-character input 1576 then a space (32, unlisted): vec is [shape, null,
        // null]. At j = 0, after and before are both null, so post = false and pre = false. At j =
        // 1 the space is copied as byte 32.
        if (before != null && before.uShape.post) {
          current.pre = true;
        }
        else {
          current.pre = false;
        }

        // The byte is chosen by ArabicShape from the flags just set, so both assignments above
        // must come before this call.
        buffer[j] = current.getShapeCode();
      }
    }
    try {
      // Decodes the buffer as CP1256, giving a string of the same length as the input, one char
      // per byte.
      return new String(buffer, "CP1256");
    }
    catch (Exception e) {
      // If the CP1256 charset name is not supported, new String throws. The bytes are then decoded
      // with the platform's default charset instead, which may map them differently.
      return new String(buffer);
    }
  }
}
