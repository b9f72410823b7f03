/*
 * Fully justifies a fixed text into lines of exactly numberOfColumns characters, printing a trace
 * of each step and then the finished block between two legend printouts. installColour first picks
 * two marker characters and replaces System.out so that those markers print as coloured '*' and
 * '·'. main then turns the text's leading whitespace into the first marker and grows each line
 * word by word in a StringJoiner. When a word overflows the line, main rolls back to the previous
 * line, fills the gap with the second marker and carries the word to the next line. Completed
 * lines collect in completedLines and are printed after the last, partly filled line is padded.
 */
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.StringJoiner;
import java.util.StringTokenizer;

public class FullyJustified
{
	public static void main (String[] args)
	{
		System.out.println ("Welcome to Online IDE!! Happy Coding :)");
		System.out.println ("------------------Full Justification--------------------");
		
		String text = "a b c";
		String text2 = "";
		// Every marker is a single char, so padding a line to this many chars makes it exactly
		// this many printed columns.
		int numberOfColumns = 12;
		String remainder = "";
		int tokenLength = 0, counter=0;
		String leftOverString ="";
		String tokenToKeep ="";
		String extraPadding ="";
		int tokenCounter =0;
		boolean isExtraPadded = true;
		int bufferPositions = 0;
		String tempToken ="";
		String whiteSpaceCharString =" ";
		int startIndex = 0, frontalWidth = 0;
		String frontal = "";
		String frontalString = "";
		// Element 0 marks original leading whitespace and element 1 marks padding. This must run
		// before any marker-bearing output, because it installs the stream that translates the
		// markers.
		String[] marker = installColour(text);
		String white_marker = marker[0];
		int completedLineCount = 0;
		// Completed lines in order; unused slots stay null and are skipped when printing.
		String[] completedLines = new String[1000];		
		String padding_marker = marker[1];
		// The current line joined by single spaces, so its length is the line's width before any
		// padding is added.
		StringJoiner temp = new StringJoiner(whiteSpaceCharString);
		int wordCount =0;
		int padCounter = 0;
		// All spaces and tabs are delimiters, so runs of whitespace between words collapse to one
		// space; the leading whitespace is rebuilt by the loop below.
		StringTokenizer st  = new StringTokenizer(text, " \t"); // aiming to clean up the text inputted
		String temp_token = "";
		StringBuilder bufferString = new StringBuilder();
		String completed_line = "";
		String holdToks = "";
		System.out.println();
		System.out.println();
		printKey(numberOfColumns, white_marker, padding_marker);
		System.out.println();
		System.out.println("Original Text:" + text + "\n");
		// leading whitespace is turned into markers, tabs expanded to the next multiple of 8 columns
		for(int i = startIndex; i < text.length(); i++)
		{
			char ch = text.charAt(i);
			if (ch == ' ' || ch == '\t')
			{
				if (ch == '\t')
				{
					// Tabs advance to the next multiple of 8: with frontalWidth at 3, a tab adds 5 markers
					// and frontalWidth becomes 8.
					int tabWidth = 8 - (frontalWidth % 8);
					frontal += white_marker.repeat(tabWidth);
					frontalWidth += tabWidth;
				}
				else
				{
					frontal += white_marker;
					frontalWidth++;
				}
			}
			else
			{
				startIndex = i;
				break;
			}
		}
		while(st.hasMoreTokens())
		{
			// a word rolled over from the previous line starts the new line
			if (!tempToken.equals(""))
			{
				// The carried word opens the line and is counted in wordCount before the next
				// token is read.
				bufferString.append (tempToken);
				temp.add(bufferString);
				tempToken = "";
				bufferString.delete(0, bufferString.length());
				wordCount +=1;
			}
			
			temp_token = st.nextToken();
			String tempS = temp_token.toString();
			tokenLength = tempS.length();

			// counter is 0 only for the first token, so only the first word gets the frontal
			// markers in tokenToKeep.
			if (counter == 0)
			{
				bufferString.append (frontal);
				bufferString.append (tempS);
				tokenToKeep = frontal + tempS;
			}
			
			counter = counter+1;
			if ((counter==1) && (!frontal.isEmpty()))
			{
				// The width check includes the frontal markers: 4 markers plus a 9-letter word
				// gives 13, which exceeds 12 and ends the program.
				tokenLength = tokenLength + frontal.length();
			}
			if (tokenLength > numberOfColumns)
			{
				System.out.println ("The following word cannot fit within the line limit of " + numberOfColumns + " characters, including any existing frontal whitespace:" + temp_token);
				System.out.println ("This application does not split words across multiple lines.");
				System.exit (0);
			}
			bufferString.delete(0, bufferString.length());
			if (counter >0)
			{
				bufferString.append(tempS);
			}
			// Snapshot of the line before this word is added; it is the rollback target if the
			// word overflows.
			holdToks = temp.toString();
			// frontal is non-empty at most in the first iteration, because it is cleared just
			// below.
			if(!frontal.equals(""))
			{
				System.out.println ("Your existing frontal padding:" + frontal);
				temp.add(tokenToKeep);
				System.out.println ("This is the token chosen:" + tokenToKeep);
			}
			else
				temp.add(bufferString);
			// frontalString holds the frontal markers only through the iteration that took the
			// first token and is empty afterwards.
			frontalString = frontal;
			frontal ="";
			bufferString.delete(0, bufferString.length());
			
			String temp2 = temp.toString();
			
			int temp3Length = temp2.length();
			wordCount = wordCount + 1;
			System.out.println ("Your line getting bigger:" + temp2 + "(" + temp3Length + " chars inc white space)");
			System.out.println("Number of words in current line before checking its length: " + wordCount);		
			// Exact fit: spaces become padding markers and no extra padding is needed. temp_token
			// is cleared so the final step does not emit the line again.
			if (temp3Length == numberOfColumns)
			{
				completed_line = temp2.replace(whiteSpaceCharString, padding_marker);
				completedLines[completedLineCount] = completed_line;
				completedLineCount = completedLineCount + 1;
				int strLength = completed_line.length();
				System.out.println("Completed line:" + completed_line);
				temp = new StringJoiner(whiteSpaceCharString);
				wordCount = 0;
				extraPadding = "";
				bufferString.delete(0, bufferString.length());
				completed_line = "";
				temp_token = "";
				System.out.println("NEW LENGTH of line:" + strLength);
			}			
			// With 12 columns, "abc def" plus "ghijk" gives 13, so the line rolls back to "abc
			// def" and "ghijk" moves to the next line.
			if (temp3Length > numberOfColumns)
			{
				// the line as it was before the last word was added
				String bufferStr = holdToks;
				int temp4 = bufferStr.length();				
				System.out.println("Rolled back to(due to exceeding " + numberOfColumns + "):" + bufferStr);
				System.out.println("Length rolled back line: " + temp4);
				tempToken = temp_token;
				System.out.println("This word getting truncated:" + tempToken);
				// After this decrement, wordCount counts only the words that stay on the
				// rolled-back line.
				wordCount = wordCount - 1; 
				int currentBuffer = numberOfColumns - temp4;    
				System.out.println("The current buffer is: " + currentBuffer);
				System.out.println ("Number of words to accommodate for: " + wordCount + "(" + bufferStr + ")");
				System.out.println("Last word in tokenizer should be same as truncated word:" + tempS);
				System.out.println("Total word count: " + counter);
				System.out.println("Word count after rollback: " + wordCount + "(" + bufferStr + ")" + "  " + temp4 + " chars");
				System.out.println("Value of temp:" + temp_token);						
				if (currentBuffer>=0)
				{
					StringJoiner temp5 = new StringJoiner(whiteSpaceCharString);
					completed_line = "";								
					try
					{
						// a one-word line divides by zero and is padded at the end in the catch
						if ((currentBuffer%(wordCount -1) ==0) && (wordCount > 1))
						{
							// Even split: "abc def" leaves 5 spare columns over 1 gap, so each gap
							// gets 5 extra markers on top of the normal one.
							int extraPaddingCounter = currentBuffer/(wordCount -1);
							System.out.println("CURRENT LENGTH of line: " + temp4);					
							System.out.println("Qualified for extra padding");
							System.out.println(extraPaddingCounter + " extra padding between:" + bufferStr);
							for (int i = 0; i<extraPaddingCounter; i++)
								extraPadding += padding_marker;
							System.out.println ("It will now process truncated string with extra padding: " + extraPaddingCounter + " between words =>" + bufferStr);
							StringTokenizer lineTokens = new StringTokenizer(bufferStr, whiteSpaceCharString);
							// Each separator is the replaced space plus the extra markers, giving
							// "abc" plus 6 markers plus "def", which is 12 chars.
							temp5 = new StringJoiner(padding_marker + extraPadding);
							while (lineTokens.hasMoreTokens())
							{
								temp5.add(lineTokens.nextToken());
								System.out.println ("Your line getting bigger:" + temp5.toString() + "(" + temp5.toString().length() + " chars inc white space)");
								// The builder is only scratch here; after the last token,
								// completed_line holds the whole joined line.
								bufferString.append (temp5);
								completed_line = bufferString.toString();
								bufferString.delete(0, bufferString.length());
							}
							System.out.println("NEW LENGTH of line after formatting: " + completed_line.length());
						}
						else
						{
							// temp_token is the overflowing word here, so this check passes
							// whenever a rollback happened.
							if (!temp_token.equals(""))
							{
								System.out.println (bufferStr + "=> qualifies for " + currentBuffer + " padding at front since it has:" + wordCount + " words");
								bufferString.append (bufferStr.replace(whiteSpaceCharString, padding_marker));
								System.out.println("CURRENT LENGTH of line: " + temp4);			
								// Uneven gaps put all the spare columns at the front: "a bb cc" in
								// 12 columns gets 5 leading markers because 5 is not divisible by
								// 2 gaps.
								for (int i = 0; i<currentBuffer; i++)
									bufferString.insert(0, padding_marker);
								completed_line = frontalString + bufferString.toString();
								frontalString = "";
								int formatStrLength = completed_line.length();
								System.out.println("NEW LENGTH of line after formatting: " + formatStrLength);
								temp5.add(temp_token);
							}
						}
					}
					catch(ArithmeticException e)
					{
						if (!temp_token.equals(""))
						{
							System.out.println (bufferStr + "=> qualifies for " + currentBuffer + " padding at end since it has:" + wordCount + " words");
							bufferString.append (bufferStr.replace(whiteSpaceCharString, padding_marker));
							System.out.println("CURRENT LENGTH of line: " + temp4);			
							for (int i = 0; i<currentBuffer; i++)
								bufferString.insert(temp4, padding_marker);
							completed_line = frontalString + bufferString.toString();
							frontalString = "";
							int formatStrLength = completed_line.length();
							System.out.println("NEW LENGTH of line after formatting: " + formatStrLength);
							temp5.add(temp_token);
						}		
					}
					System.out.println ("Completed line:" + completed_line);
					// Reset for the next line; the carried word waits in tempToken until the next
					// iteration or, if the tokens are used up, for the final step.
					temp = new StringJoiner(whiteSpaceCharString);
					wordCount = 0;
					extraPadding = "";
					bufferString.delete(0, bufferString.length());							
					completedLines[completedLineCount] = completed_line;
					completedLineCount= completedLineCount + 1;

					System.out.println("This word will be carried over to next line:" + temp_token + "\n");
				}
			}
		}
		
		String leftoverStr = temp.toString();
		System.out.println ("Last token processed:" + (temp_token.isEmpty() ? "<>" : temp_token));
		System.out.println ("------Currently in last line:" + (leftoverStr.isEmpty() ? "<>" : leftoverStr));
		System.out.println ("---------------------------");
		// temp is empty after a rollback on the last token (the carried word was never added) or
		// after an exact fit. In the exact-fit case temp_token is also empty, so the final block
		// is skipped.
		if(leftoverStr.isEmpty()) 
			leftoverStr = temp_token;
		System.out.println ("Finally completing the last line:" + (leftoverStr.isEmpty () ? "<>" : leftoverStr));
		int lengthTS = leftoverStr.length();
		if (!temp_token.equals(""))
		{
			try
			{
				if (!st.hasMoreTokens() )
				{
					// The carried-word case resets wordCount to 0, so it is counted as one word;
					// the modulo below then divides by zero and goes to the catch.
					if(wordCount ==0 && counter > 0)
						wordCount = wordCount +1;
					System.out.println("Left over StringJoiner: " + wordCount + " word(s) =>" + leftoverStr + "(" + lengthTS + " chars inc white space)");
					System.out.println("Total running words: " + counter);
					int buffer = numberOfColumns - lengthTS;
					System.out.println("Buffer is: " + buffer);					   					
					// For "a b c" in 12 columns the buffer is 7 and 7 % 2 is not 0, so the text
					// goes to the else branch and gets 7 trailing markers.
					if ( (buffer%(wordCount -1) ==0) && (wordCount > 1))
					{
						int extraPaddingCounter = buffer/(wordCount -1);
						System.out.println ("It will now process the string with extra padding: " + extraPaddingCounter + " between words =>" + leftoverStr);
						if (extraPaddingCounter > 0)
						{       		
							for (int i = 0; i<extraPaddingCounter; i++)
								extraPadding += padding_marker;
						}
						
						StringTokenizer lineTokens = new StringTokenizer(leftoverStr, whiteSpaceCharString);
						StringJoiner lastJoin = new StringJoiner(padding_marker + extraPadding);
						while (lineTokens.hasMoreTokens())
						{
							lastJoin.add(lineTokens.nextToken());
							System.out.println ("your line getting bigger:" + lastJoin.toString() + "(" + lastJoin.toString().length() + " chars inc white space will NOT exceed " + numberOfColumns + ")");
						}
						if(isExtraPadded == true)
						{
							bufferString.append (lastJoin);
							completed_line = bufferString.toString();
						}
					}				       					
					else if (counter > 0)
					{		
						System.out.println ("Final line awaiting padding:" + leftoverStr);
						System.out.println("CURRENT LENGTH of line: " + lengthTS);		     
						bufferString.append (leftoverStr.replace(whiteSpaceCharString, padding_marker));
						System.out.println (leftoverStr + "=> qualifies for " + buffer + " padding at end since it has:" + wordCount + " word(s)");
						// lengthTS is the end of the marker-replaced line, so all padding trails
						// the last word.
						for (int i = 0; i<buffer; i++)
							bufferString.insert(lengthTS, padding_marker );
						completed_line = frontalString + bufferString.toString() ;
						frontalString = "";
					}
				}
			}
			catch(ArithmeticException e)
			{
				// A lone first word with leading whitespace has the markers in leftoverStr but not
				// in temp_token. frontalString restores them, and buffer comes from leftoverStr,
				// so the total still equals numberOfColumns.
				System.out.println("Entering here most likely due to having one word in the line");
				System.out.println ("So the StringBuilder should be empty:<" + bufferString.toString() + ">");
				bufferString.append(temp_token);
				int buffer = numberOfColumns - leftoverStr.length();
				System.out.println(leftoverStr + "=> qualifies for " + buffer + " padding at end since it has:" + wordCount + " word(s)");
				for (int i = 0; i<buffer; i++)
					bufferString.insert(bufferString.length(), padding_marker );
				completed_line =  frontalString + bufferString.toString();
				temp_token = "";
			}				
			
			int strLength = completed_line.length();
			System.out.println ("completed line:" + completed_line);
			completedLines[completedLineCount] = completed_line;
			completedLineCount = completedLineCount + 1;
			System.out.println ("NEW LENGTH of line:" + strLength);						
		}
		
		System.out.println("\n\n----THIS WILL PRINT ENTIRE TEXT--------------");
		System.out.println();

		System.out.println ("------START JUSTIFICATION------");
		// Lines print in the order they were completed, with the final line last.
		for (String s : completedLines)
			if (s != null)
				System.out.println(s);
		System.out.println("-------END JUSTIFICATION-------");
		System.out.println();
		printKey(numberOfColumns, white_marker, padding_marker);
	}

	/**
	 * Prints the legend shown before and after the justified block; the markers in it go through
	 * the replaced System.out.
	 */
	static void printKey(int numberOfColumns, String whiteMarker, String paddingMarker)
	{
		System.out.println("KEY: " + numberOfColumns + " line limit");
		System.out.println(whiteMarker + " = Existing frontal whitespace");
		System.out.println(paddingMarker + " = Calculated formatting padding (including inter-word spacing)");
		// Boolean.getBoolean reads a system property. The "*" comparison detects the fallback
		// markers returned when no private-use characters were free.
		System.out.println((Boolean.getBoolean("justification.plain") || whiteMarker.equals("*")
				? "Plain output: genuine marker characters may be visually indistinguishable."
				: "Default colour = Original input characters"));
		System.out.println("Existing frontal whitespace is preserved on the first line only.");
		System.out.println("Existing inter-word spaces are normalised before justification.");
	}

	// picks two private-use characters absent from the text as markers and colours them on output
	static String[] installColour(String text)
	{
		// 0 serves as "not found", since every candidate in the scanned range is nonzero.
		char star = 0;
		char dot = 0;
		// The scan runs through the Unicode Private Use Area and stops at the second character
		// that is absent from the text.
		for (char c = 0xE000; c <= 0xF8FF; c++)
		{
			if (text.indexOf(c) < 0)
			{
				if (star == 0)
					star = c;
				else
				{
					dot = c;
					break;
				}
			}
		}
		// In this fallback System.out is left unchanged, so the markers print literally and
		// uncoloured.
		if (dot == 0)
		{
			System.err.println("Colour unavailable: internal marker pool exhausted; using plain output.");
			return new String[]{"*", "·"};
		}
		final char starMarker = star;
		final char dotMarker = dot;
		final boolean plain = Boolean.getBoolean("justification.plain");
		final PrintStream out = System.out;
		// Only println(String) is overridden. It rewrites markers and then writes to the original
		// stream, so other output passes through unchanged.
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8)
		{
			@Override public void println(String line)
			{
				StringBuilder bld = new StringBuilder();
				for (int i = 0; i < line.length(); i++)
				{
					char c = line.charAt(i);
					if (c == starMarker || c == dotMarker)
					{
						// Unless plain output is requested, each marker is wrapped in an ANSI
						// colour code, and the default foreground colour is restored after it.
						if (!plain)
							bld.append(c == starMarker ? "\u001B[93m" : "\u001B[94m");
						bld.append(c == starMarker ? '*' : '·');
						if (!plain)
							bld.append("\u001B[39m");
					}
					else
						bld.append(c);
				}
				((PrintStream) out).println(bld.toString());
			}
		});
		// Returned as one-character strings so that String.replace and repeat produce exactly one
		// column per marker.
		return new String[]{String.valueOf(star), String.valueOf(dot)};
	}
}
