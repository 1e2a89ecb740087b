/*
 * Turns a date, given either as a string in one of two accepted patterns or as year, month and
 * day, into one string form made with the STRINGS[0] pattern and read back through getValue. Each
 * conversion builds a fresh SimpleDateFormat, so no instances share a formatter.
 */
package ch.datatrans.payment;

import app.pinning.Preconditions;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class Date {
    private static final String[] STRINGS = {
        decode(""), decode(""), decode(""), decode("")
    };

    private String value;

    // Decodes an obfuscated string constant by XOR-ing each char with a rotating key.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int index = 0;
        do {
            chars[index] = (char) (chars[index] ^ keyAt(index));
            index++;
        } while (index < chars.length);
        return new String(chars).intern();
    }

    private static int keyAt(int index) {
        switch (index % 5) {
            case 0:
                return 12;
            case 1:
                return 109;
            case 2:
                return 125;
            case 3:
                return 85;
            default:
                return 67;
        }
    }

    /**
     * Tries the STRINGS[3] pattern first and falls back to STRINGS[0]; input matching neither
     * becomes an IllegalArgumentException, so a constructed Date always holds a formatted value.
     */
    public Date(String date) {
        Preconditions.checkNotNull(date, STRINGS[2]);
        SimpleDateFormat fmt = new SimpleDateFormat(STRINGS[3]);
        try {
            java.util.Date parsedDate = fmt.parse(date);
            setValue(parsedDate);
        } catch (ParseException e) {
            fmt = new SimpleDateFormat(STRINGS[0]);
            try {
                java.util.Date parsedDate2 = fmt.parse(date);
                setValue(parsedDate2);
            } catch (ParseException e2) {
                throw new IllegalArgumentException(STRINGS[1]);
            }
        }
    }

    public Date(int year, int month, int day) {
        // Starts from the current instant, so any fields not set below keep their current values.
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // Calendar months start at zero, so month 3 becomes 2; with the default lenient calendar,
        // month 13 becomes 12 and rolls into January of the next year.
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        setValue(calendar.getTime());
    }

    private void setValue(java.util.Date date) {
        SimpleDateFormat fmt = new SimpleDateFormat(STRINGS[0]);
        this.value = fmt.format(date);
    }

    protected String getValue() {
        return this.value;
    }
}
