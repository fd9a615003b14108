package convert;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A string array resource as a mutable list. */
public final class ArrayToListConverter {

    private ArrayToListConverter() {
    }

    public static List<String> toList(String[] array) {
        return array == null ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(array));
    }
}
