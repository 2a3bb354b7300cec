package cn.calbevik.mlfbnetplatform.util;

import java.text.Collator;
import java.util.Locale;

/**
 * First letters of the pinyin of a name, for sorting and filtering lists (张三 gives "zs").
 * <p>
 * A character's letter is found by its place in the Chinese (pinyin) collation between the first
 * characters of each initial; letters and other characters that are not Chinese are kept as they
 * are, in lower case. Rare characters that the collation does not order by pinyin may get a wrong
 * letter.
 */
public class HanziToPinyin {

    /**
     * The first character, in collation order, of each initial below; no pinyin begins with i, u
     * or v.
     */
    private static final String BOUNDARIES = "阿芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";
    private static final String LETTERS = "abcdefghjklmnopqrstwxyz";

    private static final Collator COLLATOR = Collator.getInstance(Locale.CHINA);

    public static String getFirstPinYin(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            sb.append(firstLetter(text.charAt(i)));
        }
        return sb.toString();
    }

    private static char firstLetter(char c) {
        if (Character.UnicodeScript.of(c) != Character.UnicodeScript.HAN) {
            return Character.toLowerCase(c);
        }
        String s = String.valueOf(c);
        for (int i = BOUNDARIES.length() - 1; i >= 0; i--) {
            if (COLLATOR.compare(s, String.valueOf(BOUNDARIES.charAt(i))) >= 0) {
                return LETTERS.charAt(i);
            }
        }
        return Character.toLowerCase(c);
    }
}
