/*
 * Reads keyboard input from System.in as a whole line or a single char, printing any IOException
 * and returning a default instead.
 */
package utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * This class provides methods for reading text from the keyboard.
 **/
public class SimpleKeyboardInput {
	// One reader for all calls, so lines it has buffered ahead are not lost between reads.
	private static BufferedReader ins = new BufferedReader(new InputStreamReader(
			System.in));

	/**
	 * Reads a line from the keyboard
	 * @return  String read from the keyboard
	 */
	public static String readLine() {
		String input = null;
		try {
			// Returns null at end of input, and also after an IOException has been printed.
			input = ins.readLine();
		} catch (IOException e) {
			System.out.println(e);
		}
		return input;
	}

	/**
	 * Reads a character from the keyboard
	 * @return  character read from the keyboard
    **/

   public static char readChar() {
      char returnChar = ' ';

      try {
         returnChar = (char)ins.read();
      }
      catch (IOException e) {
         System.out.println(e);  
      }

      return returnChar;
   }
}
