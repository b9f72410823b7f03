/*
 * Lays out a fixed input string as fully justified lines of a fixed width, tracing each step on
 * standard output. installColour first picks two marker characters and rewraps System.out so they
 * print visibly: one marks leading whitespace kept from the input, the other marks every space or
 * padding cell the formatter adds. main grows the current line in a StringJoiner. When a word
 * overflows, it rolls the line back, pads it and carries the word to the next line. Finished lines
 * collect in spacedArr and print between two printKey legends.
 */
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.StringJoiner;
import java.util.StringTokenizer;

public class FullyJustified {

	public static void main(String[] args) {

		System.out.println("Welcome to Online IDE!! Happy Coding :)");
		System.out.println("------------------Full Justification--------------------");

		String inputStr = "a b c";
		String topMessage = "";
		String extraPadding = "";
		int lineLength = 12;
		String format = "";
		int runningCount = 0;
		String tempWordQueue = "";
		String error = "";
		String greatestWord = "";
		String paddedFirstWord = "";

		int printMaxWordCount = 0;
		int printActualWordCount = 1;

		int runningLength = 0;
		int formattedLength = 0;
		String sep = " ";

		int maxLength = 0;
		int wordCount = 0;
		int actualWordCount = 0;

		int currPtr = 0;

		String preSpaceBuilder = "";

		// Must run before any marker is printed, because it replaces System.out; index 0 marks
		// leading whitespace from the input and index 1 marks spaces and padding added by the
		// formatter.
		String[] toBeInstalled = installColour(inputStr);
		String installedColour = toBeInstalled[0];
		int preSpace = 0;
		// Finished lines are stored in order at spacedArrLength, so at most 1000 fit; untouched
		// slots stay null and are skipped when printing.
		String[] spacedArr = new String[1000];
		int spacedArrLength = 0;
		String extraSpaceColour = toBeInstalled[1];
		StringJoiner sj = new StringJoiner(sep);

		String originalBuffer = "";

		// traverse word by word for now using a tokernizer
		StringTokenizer stT = new StringTokenizer(inputStr, sep);
		String word = "";
		StringBuilder sb = new StringBuilder();

		System.out.println();
		System.out.println();
		printKey(lineLength, installedColour, extraSpaceColour);
		System.out.println();
		System.out.println("Original Text:" + inputStr + "\n");

		// mark every leading space of the input as existing frontal whitespace
		for (int i = currPtr; i < inputStr.length(); i++) {

			if (inputStr.charAt(i) != ' ') {
				int firstWordIndex = i;
				break;
			}
			// Each leading space becomes one marker, so the first line keeps its prefix width, and
			// preSpace counts those cells.
			preSpaceBuilder += installedColour;
			preSpace++;

		}

		// Each pass adds one token to sj and then leaves the line open, closes it on an exact fit,
		// or rolls it back on overflow; StringTokenizer treats runs of spaces as one separator, so
		// inner spacing from the input is not kept.
		while (stT.hasMoreTokens()) {

			// A word queued by the previous overflow starts the new line before the next token is
			// read.
			if (tempWordQueue != "") {
				sb.append(tempWordQueue);
				sj.add(sb);
				tempWordQueue = "";
				sb.delete(0, sb.length());
				wordCount++;
			}

			word = stT.nextToken();
			String strWord = word.toString();
			int letterCount = strWord.length();

			if (actualWordCount == 0) {
				sb.append(preSpaceBuilder);
				sb.append(strWord);
				// paddedFirstWord keeps the first word glued to its leading markers, so the prefix is
				// measured and later re-tokenized as part of that word; only this word has
				// preSpace added in the width check.
				paddedFirstWord = preSpaceBuilder + strWord;

			}
			actualWordCount++;// not exceeded neccesarilyu by line length, we will be using it
								// to indicate that we have at least one real word(minus any
								// other in front)

			if (actualWordCount == 1) {
				letterCount += preSpace;
			}

			if (letterCount > lineLength) {

				System.out.println("The following word cannot fit within the line limit of "
						+ lineLength + " characters, including any existing frontal whitespace:"
						+ word);
				System.out.println(
						"This application does not split words across multiple lines.");
				System.exit(0);
			}

			sb.delete(0, sb.length());

			if (actualWordCount > 0) {
				sb.append(strWord);

			}
			// Snapshot of the line before this word, used as the finished line if the word
			// overflows.
			String temp = sj.toString();

			// preSpaceBuilder is the empty literal unless the input had leading spaces, and is
			// reset to it after the first token, so only the first word can be added in the
			// prefixed form.
			if (preSpaceBuilder == "") {
				sj.add(sb);
			} else {
				System.out.println("Your existing frontal padding:" + preSpaceBuilder);
				sj.add(paddedFirstWord);
				System.out.println("This is the token chosen:" + paddedFirstWord);
			}
			// originalBuffer keeps the leading markers only until the next pass overwrites it with
			// the emptied prefix; the padding branches prepend it to the finished line.
			originalBuffer = preSpaceBuilder;
			preSpaceBuilder = "";
			sb.delete(0, sb.length());
			String myString = sj.toString();
			runningCount = myString.length();
			wordCount++;

			System.out.println(
					"Your line getting bigger:" + myString + "(" + runningCount + " chars inc white space)");

			// whenever the current token exceeds line limit
			System.out.println("Number of words in current line before checking its length: " + wordCount);
			if (runningCount == lineLength) {
				// Exact fit: spaces become padding markers and nothing else is added; word is
				// blanked so the last-line step knows no word is pending.
				format = myString.replace(sep, extraSpaceColour);

				spacedArr[spacedArrLength] = format;
				spacedArrLength++;

				int newRunningLength = format.length();

				System.out.println("Completed line:" + format);
				sj = new StringJoiner(" ");
				wordCount = 0;

				extraPadding = "";
				sb.delete(0, sb.length());

				String errorCaseString = "";
				word = "";
				System.out.println("NEW LENGTH of line:" + newRunningLength);
			}

			if (runningCount > lineLength) {
				int newRunningLength = temp.length();

				System.out.println("Rolled back to(due to exceeding " + lineLength + "):" + temp);
				System.out.println("Length rolled back line: " + newRunningLength);

				// the word that overflowed is queued for the next line
				tempWordQueue = word;
				System.out.println("This word getting truncated:" + tempWordQueue);
				// The overflowing word was counted above, so the count drops back to the words
				// left in temp.
				wordCount--;

				// now we will have to calulate the gap adjustements for this
				int buffer = lineLength - newRunningLength;
				System.out.println("The current buffer is: " + buffer);
				System.out.println("Number of words to accommodate for: " + wordCount + "(" + temp + ")");
				System.out.println("Last word in tokenizer should be same as truncated word:" + word);

				System.out.println("Total word count: " + actualWordCount);
				System.out.println("Word count after rollback: " + wordCount + "(" + temp + ")  " + newRunningLength
						+ " chars");

				System.out.println("Value of temp:" + word);

				if (buffer >= 0) {

					sj = new StringJoiner(sep);

					format = "";
					try {
						// The modulus runs before the wordCount > 1 test, so a one-word line
						// divides by zero and lands in the catch below, which pads at the end. For
						// temp "aa bb cc" at width 12, buffer is 4 and 4 % 2 == 0, so each gap
						// gets 2 extra cells.
						if (buffer % (wordCount - 1) == 0 && wordCount > 1) { // qualifies for
																				// extra
																				// spaces

							int qualifyingExtraSpace = buffer / (wordCount - 1);

							System.out.println("CURRENT LENGTH of line: " + newRunningLength);
							System.out.println("Qualified for extra padding");
							System.out.println(qualifyingExtraSpace + " extra padding between:" + temp);

							for (int i = 0; i < qualifyingExtraSpace; i++) {
								extraPadding = extraPadding + extraSpaceColour;
							}

							System.out.println("It will now process truncated string with extra padding: "
									+ qualifyingExtraSpace + " between words" + " =>" + temp);

							StringTokenizer innerTokenizer = new StringTokenizer(temp, sep);
							// Each gap is one padding marker plus the extra ones: in the example
							// above 3 markers per gap give 2 + 3 + 2 + 3 + 2 = 12 cells.
							sj = new StringJoiner(extraSpaceColour + extraPadding);
							String innerToken;

							while (innerTokenizer.hasMoreTokens()) {
								innerToken = innerTokenizer.nextToken();
								sj.add(innerToken);

								System.out.println("Your line getting bigger:" + sj.toString() + "("
										+ sj.toString().length() + " chars inc white space)");

								sb.append(sj);
								format = sb.toString();
								sb.delete(0, sb.length());
							}

							int finalLineLength = format.length();

							System.out.println("NEW LENGTH of line after formatting: " + finalLineLength);

						} else { // on default, it will add to front

							// Uneven split: all buffer cells go before the first word. For "aa bb
							// c" at width 12, buffer is 5 and 5 % 2 == 1, so the line is 5 markers
							// then "aa", marker, "bb", marker, "c".
							if (word != "") {
								System.out.println(temp + "=> qualifies for " + buffer + " padding at front since it has:"
										+ wordCount + " words");
								sb.append(temp.replace(sep, extraSpaceColour));

								System.out.println("CURRENT LENGTH of line: " + newRunningLength);
								for (int i = 0; i < buffer; i++) {
									sb.insert(0, extraSpaceColour);
								}

								format = originalBuffer + sb.toString();
								originalBuffer = "";

								int finalLineLength = format.length();

								System.out.println("NEW LENGTH of line after formatting: " + finalLineLength);

								sj.add(word);
							}
						}
					} catch (ArithmeticException e) {// on default, it will add to the back
						if (word != "") {
							System.out.println(temp + "=> qualifies for " + buffer + " padding at end since it has:"
									+ wordCount + " words");
							sb.append(temp.replace(sep, extraSpaceColour));

							System.out.println("CURRENT LENGTH of line: " + newRunningLength);
							for (int i = 0; i < buffer; i++) {
								// newRunningLength equals sb's length here, since replace keeps
								// the length, so each insert appends at the end.
								sb.insert(newRunningLength, extraSpaceColour);
							}

							format = originalBuffer + sb.toString();
							originalBuffer = "";

							int finalLineLength = format.length();

							System.out.println("NEW LENGTH of line after formatting: " + finalLineLength);

							sj.add(word);
						}
					}

					System.out.println("Completed line:" + format);
					// Resetting the joiner, count and gap string lets the queued word start clean
					// on the next pass.
					sj = new StringJoiner(" ");
					wordCount = 0;

					extraPadding = "";
					sb.delete(0, sb.length());

					spacedArr[spacedArrLength] = format;
					spacedArrLength++;

					System.out.println("This word will be carried over to next line:" + word + "\n");

				}
			}
		}

		String temp = sj.toString();

		System.out.println("Last token processed:" + (word.isEmpty() ? "<>" : word));
		System.out.println("------Currently in last line:" + (temp.isEmpty() ? "<>" : temp));
		System.out.println("---------------------------");

		if (temp.isEmpty()) {
			// When the last pass closed a line on overflow, the queued word never got its own
			// pass, so it becomes the last line alone.
			temp = word;
		}

		System.out.println("Finally completing the last line:" + (temp.isEmpty() ? "<>" : temp));
		int stillRunningLength = temp.length();
		// Skipped when the input has no tokens, or when the last token closed a line exactly,
		// since word is then blanked.
		if (word != "") {
			try {
				if (!stT.hasMoreTokens()) {

					// The count was reset when the previous line closed, so a lone carried word is
					// counted as one.
					if (wordCount == 0 && actualWordCount > 0) {
						wordCount += 1;
					}
					System.out.println("Left over StringJoiner: " + wordCount + " word(s) =>" + temp + "("
							+ stillRunningLength + " chars inc white space)");
					System.out.println("Total running words: " + actualWordCount);

					int buffer = lineLength - stillRunningLength;
					System.out.println("Buffer is: " + buffer);

					// The last line is also spread evenly when the gaps divide the buffer exactly,
					// and otherwise padded at the end; a single word again divides by zero and
					// goes to the catch.
					if (buffer % (wordCount - 1) == 0 && wordCount > 1) {// for final sentence,apply fully justified

						int qualifyingExtraSpace = buffer / (wordCount - 1);

						System.out.println("It will now process the string with extra padding: " + qualifyingExtraSpace
								+ " between words =>" + temp);
						if (qualifyingExtraSpace > 0) {
							for (int i = 0; i < qualifyingExtraSpace; i++) {
								extraPadding = extraPadding + extraSpaceColour;
							}
						}
						StringTokenizer innerTokenizer = new StringTokenizer(temp, sep);
						String innerToken;
						sj = new StringJoiner(extraSpaceColour + extraPadding);

						while (innerTokenizer.hasMoreTokens()) {
							innerToken = innerTokenizer.nextToken();
							sj.add(innerToken);

							System.out.println("your line getting bigger:" + sj.toString() + "("
									+ sj.toString().length() + " chars inc white space will NOT exceed " + lineLength
									+ ")");

						}

						if (printActualWordCount != 0) {
							sb.append(sj);
							format = sb.toString();

							int i = 0;
						}

					} else {
						if (actualWordCount > 0) {
							System.out.println("Final line awaiting padding:" + temp);
							System.out.println("CURRENT LENGTH of line: " + stillRunningLength);
							// For the default input, temp "a b c" is 5 chars, buffer is 7 and 7 %
							// 2 == 1, so the line becomes "a", marker, "b", marker, "c" and then 7
							// markers, 12 cells in all.
							sb.append(temp.replace(sep, extraSpaceColour));
							System.out.println(temp + "=> qualifies for " + buffer + " padding at end since it has:"
									+ wordCount + " word(s)");
							for (int i = 0; i < buffer; i++) {
								sb.insert(stillRunningLength, extraSpaceColour);
							}

							format = originalBuffer + sb.toString();
							originalBuffer = "";
						}
					}

				}

			} catch (ArithmeticException e) {
				System.out.println("Entering here most likely due to having one word in the line");
				System.out.println("So the StringBuilder should be empty:<" + sb.toString() + ">");
				// The word is appended bare; originalBuffer supplies the leading markers and is
				// still set only when the input had a single token.
				sb.append(word);
				int buffer = lineLength - temp.length();

				System.out.println(temp + "=> qualifies for " + buffer + " padding at end since it has:" + wordCount
						+ " word(s)");

				for (int i = 0; i < buffer; i++) {
					sb.insert(sb.length(), extraSpaceColour);
				}

				format = originalBuffer + sb.toString();
				originalBuffer = "";

			}

			int finalLineLength = format.length();
			System.out.println("completed line:" + format);
			spacedArr[spacedArrLength] = format;
			spacedArrLength++;
			System.out.println("NEW LENGTH of line:" + finalLineLength);

		}

		System.out.println("\n\n----THIS WILL PRINT ENTIRE TEXT--------------");
		System.out.println();
		System.out.println("------START JUSTIFICATION------");
		for (String line : spacedArr) {
			if (line != null) {
				System.out.println(line);
			}
		}
		System.out.println("-------END JUSTIFICATION-------");

		System.out.println();
		printKey(lineLength, installedColour, extraSpaceColour);

	}

	/**
	 * Legend for the two markers; it reads the same justification.plain system property as
	 * installColour and takes a "*" marker as the sign that the fallback pair is in use.
	 */
	static void printKey(int lineLength, String installedColour, String extraSpaceColour) {
		System.out.println("KEY: " + lineLength + " line limit");
		System.out.println(installedColour + " = Existing frontal whitespace");
		System.out.println(extraSpaceColour + " = Calculated formatting padding (including inter-word spacing)");
		String dftFormat = Boolean.getBoolean("justification.plain") || installedColour.equals("*")
				? "Plain output: genuine marker characters may be visually indistinguishable."
				: "Default colour = Original input characters";
		System.out.println(dftFormat);
		System.out.println("Existing frontal whitespace is preserved on the first line only.");
		System.out.println("Existing inter-word spaces are normalised before justification.");
	}

	/**
	 * Scans the Unicode private-use range for the first two characters the input lacks, so any
	 * marker in the output came from the formatter rather than the text.
	 */
	static String[] installColour(String inputStr) {
		char installedColour = '\0';
		char extraSpaceColour = '\0';

		for (char candidate = '\uE000'; candidate <= '\uF8FF'; candidate++) {
			if (inputStr.indexOf(candidate) >= 0) {
				continue;
			}
			if (installedColour == '\0') {
				installedColour = candidate;
			} else {
				extraSpaceColour = candidate;
				break;
			}
		}
		// With fewer than two free characters, '*' and '·' themselves become the markers and
		// System.out is left unwrapped.
		if (extraSpaceColour == '\0') {
			System.err.println("Colour unavailable: internal marker pool exhausted; using plain output.");
			return new String[] { "*", "\u00B7" };
		}
		final char firstMarker = installedColour;
		final char secondMarker = extraSpaceColour;
		final boolean plainOutput = Boolean.getBoolean("justification.plain");

		PrintStream original = System.out;
		// Autoflushing UTF-8 stream over the original; only println(String) is overridden, so text
		// printed through other overloads appears untranslated.
		System.setOut(new PrintStream(original, true, StandardCharsets.UTF_8) {
			@Override
			public void println(String line) {
				StringBuilder rendered = new StringBuilder();
				for (int i = 0; i < line.length(); i++) {
					char current = line.charAt(i);
					if (current == firstMarker || current == secondMarker) {
						if (!plainOutput) {
							// Bright yellow for leading whitespace and bright blue for added
							// padding, each followed by the code that restores the default colour;
							// with justification.plain set only the plain characters are written.
							rendered.append(current == firstMarker ? "\u001B[93m" : "\u001B[94m");
						}
						rendered.append(current == firstMarker ? '*' : '\u00B7');
						if (!plainOutput) {
							rendered.append("\u001B[39m");
						}
					} else {
						rendered.append(current);
					}
				}
				original.println(rendered.toString());
			}
		});
		return new String[] { String.valueOf(firstMarker), String.valueOf(secondMarker) };
	}

}
