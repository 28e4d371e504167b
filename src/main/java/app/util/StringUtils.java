package app.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Returns null for empty input. delimiter is a regex, so "." or "|" must be escaped. The split
     * branch returns a fixed-size list, while the no-delimiter branch returns a modifiable one.
     */
    public static List<String> splitString(String value, String delimiter) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }

        List<String> valueList = new ArrayList<String>();
        if (TextUtils.isEmpty(delimiter)) {
            valueList.add(value);
        } else {
            valueList = Arrays.asList(value.split(delimiter));
        }
        return valueList;
    }


    public final static Pattern UNICODE_ESCAPE = Pattern.compile("\\\\u[a-fA-F0-9]{4}");


}
