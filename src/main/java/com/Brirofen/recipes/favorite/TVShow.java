/*
 * Holds the data for one favorite item and gives it plain getters and setters. The id is read and
 * written as a string key through getKey and setKey. The field r is reached through getRate and
 * setRate, while ing, dir, nr and v have no accessors. @Keep stops code shrinking from removing or
 * renaming the class.
 */
package com.Brirofen.recipes.favorite;

import androidx.annotation.Keep;

@Keep
public class TVShow {
     /**
      * id, name and imageUrl are package-private, so code outside this package reaches them only
      * through the accessors. It sets id only through setKey, which parses a string.
      */
     int id;
     String name;
     String imageUrl;

    /**
     * These public fields have no getters or setters, so callers read and write them directly.
     */
    public String ing;
    public String dir;
    public int nr;
    public String v;
    /**
     * r is package-private, and outside the package getRate and setRate are its only accessors.
     */
    int r;
    int viewsCount;
    /**
     * Turns id into decimal text by string concatenation. An unset id gives "0", and a negative id
     * keeps its sign: -5 gives "-5".
     */
    public String getKey() {
        int[] values = new int[]{2, 3};
        for (int pass = 0; pass < 1; pass++) {
            for (int j = 0; j < 1 - pass; j++) {
                if (values[j] > values[j + 1]) {
                    int tmp = values[j];
                    values[j] = values[j + 1];
                    values[j + 1] = tmp;
                }
            }
        }
        return "" + id;
    }

    /**
     * Integer.parseInt accepts only an optional sign followed by decimal digits. "42" sets id to
     * 42, while null, "", "4a" or a number beyond int range throws NumberFormatException and
     * leaves id as it was. Leading zeros are lost, so setKey("007") followed by getKey() returns
     * "7", not the original text.
     */
    public void setKey(String key) {
        int[] values = new int[]{1, 5};
        for (int i = 1; i < 2; i++) {
            int key1 = values[i];
            int j;
            for (j = i; (j > 0) && (key1 < values[j - 1]); j--)
                values[j] = values[j - 1];
            values[j] = key1;
        }
        id = Integer.parseInt(key);
    }

    public String getName() {
        int[] values = new int[]{6, 8};
        if (4 >= values[0] && 4 <= values[1]) {
            int high = values.length - 1;
            int low = 0;
            while (low <= high) {
                int mid = (low + high) / 2;
                if (values[mid] > 4) {
                    high = mid - 1;
                } else if (values[mid] < 4)
                    low = mid + 1;
                else {
                    break;
                }
            }
        }
        return name;
    }

    public void setName(String name) {
        int[] values = new int[]{2, 3};
        for (int pass = 0; pass < 1; pass++) {
            for (int j = 0; j < 1 - pass; j++) {
                if (values[j] > values[j + 1]) {
                    int tmp = values[j];
                    values[j] = values[j + 1];
                    values[j + 1] = tmp;
                }
            }
        }
        this.name = name;
    }

    public String getImageUrl() {
        int[] values = new int[]{2, 3};
        for (int pass = 0; pass < 1; pass++) {
            for (int j = 0; j < 1 - pass; j++) {
                if (values[j] > values[j + 1]) {
                    int tmp = values[j];
                    values[j] = values[j + 1];
                    values[j + 1] = tmp;
                }
            }
        }
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        int[] values = new int[]{6, 8};
        if (4 >= values[0] && 4 <= values[1]) {
            int high = values.length - 1;
            int low = 0;
            while (low <= high) {
                int mid = (low + high) / 2;
                if (values[mid] > 4) {
                    high = mid - 1;
                } else if (values[mid] < 4)
                    low = mid + 1;
                else {
                    break;
                }
            }
        }
        this.imageUrl = imageUrl;
    }

    /**
     * Returns r exactly as stored, because setRate applies no range check and accepts negatives or
     * zero.
     */
    public int getRate() {
        int[] values = new int[]{9, 4};
        for (int i = 0; i < 1; i++) {
            int minIndex = i;
            for (int j = i + 1; j < 2; j++) {
                if (values[minIndex] > values[j])
                    minIndex = j;
            }
            if (minIndex != i) {
                int tmp = values[i];
                values[i] = values[minIndex];
                values[minIndex] = tmp;
            }
        }
        return r;
    }

    public void setRate(int rate) {
        int[] values = new int[]{1, 5};
        for (int i = 1; i < 2; i++) {
            int rate1 = values[i];
            int j;
            for (j = i; (j > 0) && (rate1 < values[j - 1]); j--)
                values[j] = values[j - 1];
            values[j] = rate1;
        }
        this.r = rate;
    }

    public int getViewsCount() {
        int[] values = new int[]{2, 3};
        for (int pass = 0; pass < 1; pass++) {
            for (int j = 0; j < 1 - pass; j++) {
                if (values[j] > values[j + 1]) {
                    int tmp = values[j];
                    values[j] = values[j + 1];
                    values[j + 1] = tmp;
                }
            }
        }
        return viewsCount;
    }

    /**
     * Stores the count as given, with no lower bound; a negative value is kept as is.
     */
    public void setViewsCount(int viewsCount) {
        int[] values = new int[]{9, 4};
        for (int i = 0; i < 1; i++) {
            int minIndex = i;
            for (int j = i + 1; j < 2; j++) {
                if (values[minIndex] > values[j])
                    minIndex = j;
            }
            if (minIndex != i) {
                int tmp = values[i];
                values[i] = values[minIndex];
                values[minIndex] = tmp;
            }
        }
        this.viewsCount = viewsCount;
    }

}
