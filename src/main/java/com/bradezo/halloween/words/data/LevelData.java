/*
 * Holds one level's image, answer word and letter pool as Jackson-bound fields, and gives the word
 * and pool to the game as arrays of one-character strings. When the pool is blank, getCharPool
 * builds a 16-slot pool from the given alphabet. It scatters the word's characters into distinct
 * random slots and fills the other slots with random alphabet letters, or with random digits when
 * the word is numerical. The result is stored back in pool.
 */
package com.bradezo.halloween.words.data;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

/**
 * Implements level details container.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE, getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonFilter("fieldFilter")
public class LevelData {
    
    @JsonProperty("image")
    private String image;
    public String getImage() {
		return image;
	}

	@JsonProperty("word")
    private String word;
    public String getWord() {
    	return word;
    }

	public String[] getProcessedWord() {		
		return toSingleCharacterStringArray(word);
	}

	@JsonProperty("pool")
    private String pool;
	public String[] getCharPool(String alphabet) {
		String[] qArray;
		
		// A whitespace-only pool counts as empty and triggers generation.
		if (pool.trim().length() > 0) {
			qArray = toSingleCharacterStringArray(pool);
		} else {
			// Size 16 must be at least the number of characters placed, or the slot-picking loop
			// in randomize keeps redrawing forever.
			pool = randomize(alphabet, 16);
			qArray = toSingleCharacterStringArray(pool);
		}
		
		return qArray;
	}

	private static final Set<String> currentProperties = new HashSet<String>(10);
    private static final Set<String> templateProperties = new HashSet<String>(10);

	static {
		currentProperties.add("image");
		currentProperties.add("word");
		currentProperties.add("pool");

		templateProperties.add("image");
		templateProperties.add("word");
		templateProperties.add("pool");
	}

	/**
	 * Converts a string into an array of individual characters.
	 * @param source A string
	 * @return  The array of characters of type String. Each element in the array is composed of one character.
	 */
	private static String[] toSingleCharacterStringArray(String source) {
		String[] strArray;
		
		if (source == null) {
			strArray = null;
		} else {
			strArray = new String[source.length()];
			for (int index = 0; index < source.length(); index++) {
				strArray[index] = source.substring(index, index + 1);
			}
		}
		return strArray;
	}	

	private String randomize(String alphabet, int size) {
		int i = 0;
		int j;

		StringBuffer sb = new StringBuffer();
		
		if (isWordNumerical())
		{	
			int positions[] = new int[word.length()];
			for (i = 0; i < word.length(); i++) {
				positions[i] = -1;
			}
			
	    	// Seeded from the current time, so each generated pool differs between runs.
	    	Random r = new Random( new Date().getTime());
	    	
	    	int index;
	    	for (i = 0; i < word.length(); i++) {
	    		index = -1;
				// Redraws until the slot is not already held by an earlier character; unplaced
				// entries are -1, which nextInt never returns.
				while (index < 0 || contains(positions, index)) {
					index = r.nextInt(size);
				}
				positions[i] = index;
	    	}
			
			// Example: word "42" with positions [7, 3] puts '2' in slot 3 and '4' in slot 7, and
			// each of the other 14 slots gets a random digit.
			for (i = 0; i < size; i++) {
				if (contains(positions, i)) {
					// getWordPosition maps the slot back to the index of the word character that
					// claimed it.
					sb.append(word.substring(getWordPosition(positions, i), getWordPosition(positions, i) + 1));
				}	else 	{
					j = r.nextInt(10);
					sb.append(String.valueOf(j));
				}
			}
		}	else 	{
			int positions[] = new int[word.length()];
			// Every entry starts unplaced, spaces included, so no slot maps back to a space.
			for (i = 0; i < word.length(); i++) {
				positions[i] = -1;
			}
			
	    	Random r = new Random( new Date().getTime());
	    	
	    	int index;
	    	for (i = 0, j = 0; i < word.length(); i++) {
				char c = word.charAt(i);
				// Spaces take no slot, so the pool holds only the word's non-space characters plus
				// filler.
				if (c != ' ') {
					index = -1;
					while (index < 0 || contains(positions, index)) {
						index = r.nextInt(size);
					}
					positions[i] = index;
					j++;
				}
	    	}
			
			for (i = 0; i < size; i++) {
				if (contains(positions, i)) {
					sb.append(word.substring(getWordPosition(positions, i), getWordPosition(positions, i) + 1));
				}	else 	{
					// Here j is reused as the random alphabet index, overwriting the
					// placed-character count.
					j = r.nextInt(alphabet.length());
					sb.append(alphabet.substring(j, j + 1));
				}
			}
		}
		return sb.toString();
	}

	private boolean contains(int[] array, int key) {
		boolean found = false;
		for (int aArray : array) {
			if (aArray == key) {
				found = true;
				break;
			}
		}
		return found;
	}
	
	private int getWordPosition(int[] array, int key) {
		int position = -1;
		for (int i = 0; i < array.length; i++) {
			if (array[i] == key) {
				position = i;
				break;
			}
		}
		return position;
	}

	/**
	 * Determines whether the string is numerical or not.
	 * @return True if and only if the words has at least a digit and no other alphabetic characters.
	 */
	private boolean isWordNumerical() {
		// Keeps only letters and decimal digits, so "12-31" becomes "1231" and counts as
		// numerical, while "A1" does not.
		String clone = word.replaceAll("[^\\p{L}\\p{Nd}]", "");
		return clone.length() > 0 && clone.replaceAll("[0-9]", "").length() == 0;
	}
};
