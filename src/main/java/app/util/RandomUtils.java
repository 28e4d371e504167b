package app.util;

public final class RandomUtils {

    /**
     * Both bounds are inclusive: with min=3 and max=5, scope is 3, so the result lies in [3,6) and
     * rounds down to 3..5.
     */
    public static int randomInt(int min, int max) {

        double scope = (max - min + 1);
        double result = Math.random() * scope + min;

        return (int) Math.floor(result);
    }
}
