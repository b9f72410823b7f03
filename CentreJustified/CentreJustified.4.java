/*
 * Decodes Base64 text from the command line, breaks it into lines no longer than a given limit,
 * pads each line with markers split between its two ends, and logs every step before printing the
 * finished lines. main walks the words with a StringTokenizer and joins them in a StringJoiner
 * until the joined line reaches or passes the limit; a word that overflows is carried to the next
 * line. createCentrePadding must run before applyCentrePadding: it turns the static buffer into
 * per-side counts and flags, which applyCentrePadding then uses while inserting markers into the
 * shared static lineBuilder. installColour runs before any marker is printed, because the
 * characters it picks are rendered by the output stream it installs.
 */
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.StringJoiner;
import java.util.StringTokenizer;

/**
 * Centre-justifies the provided block of text to a specified character limit per line,
 * tracing each step to the console. Existing frontal whitespace is kept on the first line only.
 */
public class CentreJustified
{
    /**
     * Maximum characters per line, counting frontal whitespace markers and the single spaces
     * between words.
     */
    static int lineLimit = 16; // overwritten from the command line at runtime
    /**
     * Set from buffer by createCentrePadding, which then divides it into the count for each side.
     */
    static int centrePadding = 0;
    /**
     * Free characters left on the line being finished, lineLimit minus that line's length; main
     * sets it before every createCentrePadding call.
     */
    static int buffer = 0;
    /**
     * Markers to insert at each end of the line; for an odd buffer this leaves out the leftover
     * character, which goes at the end.
     */
    static int halfExtraPaddingBetweenWords = 0;
    /**
     * Set by createCentrePadding for an even buffer and cleared at the end of every
     * applyCentrePadding call, so it never carries into the next line.
     */
    static boolean evenBuffer = false;
    static String paddingMarker = "\u00B7"; // replaced by the marker chosen in installColour
    static int lengthLastLine = 0;
    /**
     * Scratch builder shared by main and applyCentrePadding; main must fill it with the line's
     * text before padding and clear it afterwards, because applyCentrePadding pads whatever it
     * holds in place.
     */
    static StringBuilder lineBuilder = new StringBuilder();
    /**
     * The joined current line without its newest word, which is the text kept when that word
     * pushes the line over the limit.
     */
    static String lineBeforeLastWord = "";
    /**
     * Set to 1 by createCentrePadding when the buffer is a single character, and reset to 0 by
     * applyCentrePadding once that character has been placed.
     */
    static int totalExtraPaddingBetweenWords = 0;

    /**
     * Splits the current buffer into the padding to place on each side of the line.
     */
    public static void createCentrePadding()
    {
        centrePadding = buffer; // start with the buffer, then divide it between the 2 sides.

        if(buffer % 2 == 0) // even buffer: equal padding at start and end
        {
            // Example: a buffer of 4 gives 2 markers on each side.
            halfExtraPaddingBetweenWords = centrePadding / 2;
            evenBuffer = true;
        }
        else if(buffer > 1) // odd buffer greater than 1: one character is left over for the end
        {
            // Example: a buffer of 5 gives 2 per side here, and applyCentrePadding adds the fifth
            // at the end, so 2 go in front and 3 behind.
            halfExtraPaddingBetweenWords = (centrePadding - 1) / 2; // padding for each side
        }
        else // a single padding character goes at the end
        {
            // Reached for a buffer of 1 and for negative odd buffers, whose remainder is -1;
            // halfExtraPaddingBetweenWords keeps its earlier value, but applyCentrePadding checks
            // this flag before its odd branch, so the stale count is not used.
            totalExtraPaddingBetweenWords = 1;
        }
    }

    /**
     * Pads lineBuilder in place according to the flags left by the latest createCentrePadding
     * call, inserting markers at index 0 and at the current end and logging each step. Exactly one
     * branch runs: even buffer, single leftover character, or odd buffer above one.
     */
    public static void applyCentrePadding(int lineLength)
    {
        if(evenBuffer) // It is an even buffer hence similar padding on both sides
        {
            for (int i = 0; i<halfExtraPaddingBetweenWords; i++)
            {
                // Each pass adds one marker at both ends, so the line grows by two; a buffer of 0
                // leaves the count at 0 and adds nothing.
                lineBuilder.insert(0, paddingMarker);
                lineBuilder.insert(lineBuilder.length(), paddingMarker);

                System.out.println("Your line getting bigger:"+lineBuilder.toString()+"("+lineBuilder.length()+" chars inc white space will NOT exceed "+lineLimit+")");
            }
        }
        else if(totalExtraPaddingBetweenWords == 1) // a single leftover padding character goes at the end of the line
        {
            lineBuilder.insert(lineBuilder.length(), paddingMarker);

            System.out.println("Your line getting bigger:"+lineBuilder.toString()+"("+lineBuilder.length()+" chars inc white space will NOT exceed "+lineLimit+")");

            totalExtraPaddingBetweenWords = 0; // reset so later calls do not take this branch again
        }
        else // buffer left was odd and greater than one
        {
            for (int i = 0; i<halfExtraPaddingBetweenWords; i++)
            {
                lineBuilder.insert(0, paddingMarker);
                lineBuilder.insert(lineBuilder.length(), paddingMarker); // equal padding on both sides

                System.out.println("Your line getting bigger:"+lineBuilder.toString()+"("+lineBuilder.length()+" chars inc white space will NOT exceed "+lineLimit+")");
            }

                // Example: a buffer of 3 gives one pass of the loop above and then this marker, so
                // one goes in front and two behind, which matches the logged split of buffer/2 and
                // buffer - buffer/2.
                lineBuilder.insert(lineBuilder.length(), paddingMarker);        // the extra odd character goes at the end of the line
                System.out.println("Your line getting bigger:"+lineBuilder.toString()+"("+lineBuilder.length()+" chars inc white space will NOT exceed "+lineLimit+")");
        }

        // reset for the next line
        evenBuffer = false;
    }

    /**
     * @param args (1) Base64-encoded text to justify,
     *             (2) lineLimit, the maximum number of characters per line.
     */
    public static void main (String[] args)
    {
        // The limit is read first; a missing or non-numeric argument stops the program with the
        // library's exception before any text is processed.
        lineLimit = Integer.parseInt(args[1]);
        // These two headers are printed before installColour replaces System.out, so they go
        // straight to the original stream.
        System.out.println("Welcome to Online IDE!! Happy Coding :)");
        System.out.println("------------------Centre Justification--------------------");

        // The decoder throws IllegalArgumentException on malformed Base64; the decoded bytes are
        // read as UTF-8.
        String text = new String(Base64.getDecoder().decode(args[0]), StandardCharsets.UTF_8); // the text arrives Base64-encoded

        String word = "";// the current token

        String completedLine = "";

        String prevLastWord = "";

        int lengthNewLine = 0; // length of the new word, later the length of the joined line
        int totalWords = 0; // count of all words read so far

        String noSpaces = "" ;// the current token as a string; tokens never contain the space delimiter
        // Non-empty only from a rollback until the start of the next loop pass, where the word
        // becomes the first entry of the new line.
        String truncated_word = "" ;// word that did not fit and is carried over to the next line

        int wordCount = 0; // count of words in the current line

        String space = " "; // string value to represent a white-space
        int firstWhite = 0; // index of the first non-space character

        String prevLine = "";
        String newLine = ""; // first word of the text together with its frontal whitespace
        String prepend = ""; // markers for the existing frontal whitespace
        String prevPrepend = ""; // frontal whitespace of the word just added

        int totalWhite = 0; // counts the frontal white space of the text

        // Must run before the key or any line that holds markers is printed, since it both chooses
        // the two marker characters and installs the stream that renders them; index 0 marks
        // frontal whitespace and index 1 marks padding.
        String [] markers = installColour(text); // the whitespace marker and the padding marker
        String whiteSpace = markers[0];
        paddingMarker = markers[1];
        int lineCount = 0;
        // Holds up to 1000 finished lines in order; slots that are never filled stay null and are
        // skipped by the printing loop at the end.
        String [] lines = new String[1000]; // storing the lines that are completed

        StringJoiner sj = new StringJoiner(space); // putting words together
        int multipleLines = 1; // flag; stays set so the last line is always padded
        // Only the space character splits words, so tabs or line breaks stay inside a token and
        // count toward its length; runs of spaces produce no empty tokens, which reduces the gaps
        // between words to one space.
        StringTokenizer stringToTokenize = new StringTokenizer(text, space); // split the text into words using space as delimiter

        System.out.println();

        System.out.println();

        printKey(lineLimit, whiteSpace, paddingMarker);

        System.out.println("Centre justification rule: Calculated padding is split equally wherever possible.");

        System.out.println("When calculated padding is odd, the extra character is placed at the end of the line.");

        System.out.println();

        System.out.println("Original Text:"+text+"\n"); //display the original line text


        for (int index = 0; index < text.length(); index ++) //If there is any existing frontal whitespace, then counting that white space at the start of the line to adjust length
        {
            if (text.charAt(index) != ' ')
            {
                firstWhite = index;
                break;
            }
            // Example: text starting with two spaces gives two whitespace markers and totalWhite
            // 2; the markers are joined to the first word, so they count toward the first line
            // only.
            prepend = prepend +whiteSpace;
            totalWhite = totalWhite +1;
        }

        while (stringToTokenize.hasMoreTokens()) // iterate through this string
        {
            // a word carried over from the previous line starts the new line
            if(truncated_word != "")
            {
                // The word that overflowed the previous line opens the new line; lineBuilder is
                // cleared straight after so it is empty for the current word.
                lineBuilder.append(truncated_word);
                sj.add(lineBuilder); // add to the string joiner object as well
                truncated_word = "";
                lineBuilder.delete(0, lineBuilder.length());
                wordCount++;

            }

            word = stringToTokenize.nextToken();// next string token with respect to the delimiter (space)
            noSpaces = word.toString();

            lengthNewLine = noSpaces.length(); // length of the new word

            if(totalWords ==0) // the first word of the text carries the existing frontal whitespace
            {
                lineBuilder.append(prepend);
                lineBuilder.append(noSpaces);
                newLine = prepend+noSpaces;
            }
            totalWords++;
            if(totalWords==1) // the frontal whitespace counts towards the first word's length
            {
                // Example: two leading spaces and a 13-letter first word give 15, so a limit of 14
                // ends the program at the check below.
                lengthNewLine = totalWhite + lengthNewLine;
            }

            // Because every word fits on its own, a line that overflows always has at least one
            // earlier word to roll back to.
            if(lengthNewLine > lineLimit)// Cannot create the multi line as the next word can't fit within character limit
            {
                System.out.println("The following word cannot fit within the line limit of "+lineLimit+" characters, including any existing frontal whitespace:"+word);
                System.out.println("This application does not split words across multiple lines.");
                System.exit(0);
            }

            lineBuilder.delete(0, lineBuilder.length()); // delete the content of the listing string so that the next loop will start in the new line

            if(totalWords > 0)
            {
                lineBuilder.append(noSpaces);
            }

            // very important, stores what line is before the last word of current line
            lineBeforeLastWord = sj.toString();

            // prepend is non-empty only for the first word of a text that starts with spaces;
            // newLine is then joined instead, so the markers stay attached to that word.
            if(prepend == "")
            {
                sj.add(lineBuilder);
            }
            else
            {
                System.out.println("Your existing frontal padding:"+prepend);
                sj.add(newLine);
                System.out.println("This is the token chosen:"+newLine);
            }
            // prevPrepend keeps the markers only through the pass that handled the first word; the
            // next pass overwrites it with the emptied prepend, so after the loop it is non-empty
            // only when a single token was read.
            prevPrepend = prepend;
            prepend = "";

            lineBuilder.delete(0, lineBuilder.length());
            completedLine = sj.toString(); // converting the entire list to string


            lengthNewLine = completedLine.length(); // length of the line including the new word

            wordCount++;

            System.out.println("Your line getting bigger:"+completedLine+"("+lengthNewLine+" chars inc white space)");

            System.out.println("Number of words in current line before checking its length: "+wordCount);



            // A line that fills the limit exactly gets no centre padding, since its buffer would
            // be zero; its spaces are still stored as padding markers, so limit 10 and "aa bb
            // cccc" give aa·bb·cccc.
            if (lengthNewLine == lineLimit)  //if new line is now = requested line_limit values
            {
                completedLine = sj.toString();
                lines[lineCount]=completedLine.replace(space, paddingMarker);
                lineCount++; // iterator for lines array
                lengthNewLine = completedLine.length();
                System.out.println("Completed line:"+completedLine);

                // start a new line
                sj = new StringJoiner(space);
                wordCount = 0; // we have ensured the length is satisfied, reset words in line back to zero.
                prevLine = "";
                lineBuilder.delete(0, lineBuilder.length());  // delete the content of the listing string so that the next loop will start in the new line
                prevLastWord = "";
                // Clearing word tells the code after the loop that nothing is left over when the
                // last token closes a line exactly, so the final-line block is skipped.
                word = "";
                System.out.println("NEW LENGTH of line:"+lengthNewLine);
            }

            if (lengthNewLine > lineLimit) // roll back to the line without its last word
            {
                int tempLength = lineBeforeLastWord.length();
                System.out.println("Rolled back to(due to exceeding "+ lineLimit+"):" +lineBeforeLastWord);
                System.out.println("Length rolled back line: "+tempLength);


                // The carried word is not joined here; the next pass adds it at the top of the
                // loop, or, if this was the last token, the code after the loop turns it into the
                // final line.
                truncated_word = word; // carry the word over to the next line

                System.out.println("This word getting truncated:" + truncated_word);
                wordCount--;

                // Example: limit 10 and the line "ab cd efghi" (11 chars) roll back to "ab cd", so
                // tempLength is 5, wordCount drops from 3 to 2 and the buffer is 5.
                buffer = (lineLimit - tempLength);// re-calculate the buffer for the scenario where we roll back to previous line
                System.out.println("The current buffer is: " + buffer);

                System.out.println("Number of words to accommodate for: "+wordCount+"("+lineBeforeLastWord+")");
                System.out.println("Last word in tokenizer should be same as truncated word:"+word);
                System.out.println("Total word count: "+totalWords);

                System.out.println("Word count after rollback: "+wordCount+"("+lineBeforeLastWord+")  "+tempLength+" chars");

                System.out.println("Value of temp:"+word);

                if(buffer >= 0)
                {
                    sj = new StringJoiner(space);
                    completedLine = "";

                    try
                    {
                        // The modulo is evaluated before wordCount > 1, so a one-word line throws
                        // here and is padded in the catch block; with two words the divisor is 1,
                        // so such lines always take this branch. In the example above, 5 % 1 is 0.
                        if((buffer % (wordCount-1)) == 0 && wordCount > 1) // a single word divides by zero here
                        {
                            createCentrePadding();
                            System.out.println("CURRENT LENGTH of line: " + tempLength);
                            System.out.println("Qualified for extra padding");
                            System.out.println(lineBeforeLastWord + "=> qualifies for " + (buffer / 2) + " additional padding at front and " + (buffer - (buffer / 2)) + " at end");

                            // splitting this line into individual words
                            StringTokenizer bufferTokenizer = new StringTokenizer(lineBeforeLastWord, space);
                            // Each pass rejoins the words read so far, turns their spaces into
                            // padding markers and pads the result by the whole buffer; only the
                            // pass on the last word leaves its result in completedLine. Example:
                            // "ab cd" with a buffer of 5 ends as ··ab·cd···, 10 characters.
                            while(bufferTokenizer.hasMoreTokens()) // going through each word in the line
                            {
                                sj.add(bufferTokenizer.nextToken()); // ready for replacing the whitespace with filler padding

                                lineBuilder.append(sj.toString().replace(space, paddingMarker));

                                createCentrePadding();
                                applyCentrePadding(sj.toString().length());
                                completedLine = lineBuilder.toString();
                                lineBuilder.delete(0, lineBuilder.length());
                            }
                            System.out.println("NEW LENGTH of line after formatting: "+completedLine.length());
                        }
                        else if (word != "")
                        {
                            // Reached when the buffer does not divide evenly by the gaps between
                            // words, such as a buffer of 3 across three words; the rolled-back
                            // line is then padded once as a whole.
                            createCentrePadding();
                            centrePadding = buffer;

                            System.out.println(lineBeforeLastWord+"=> qualifies for "+(buffer/2)+" additional padding at front and "+(buffer - (buffer / 2)) + " at end");

                            lineBuilder.append(lineBeforeLastWord.replace(space,paddingMarker));
                            System.out.println("CURRENT LENGTH of line: "+tempLength);
                            applyCentrePadding(tempLength);

                            completedLine = prevPrepend + lineBuilder.toString();
                            prevPrepend = ""; // reset at this point. Very important!

                            lengthNewLine = completedLine.length();

                            System.out.println("NEW LENGTH of line after formatting: "+lengthNewLine);
                            // The joiner is replaced below, so this entry does not survive; the
                            // word reaches the next line through truncated_word.
                            sj.add(word);
                        }
                    }
                    catch(ArithmeticException e) // the line holds exactly one word
                    {
                        // Reached only when the rolled-back line holds one word, and the whole
                        // buffer is split around it. Example: limit 8 with "abc" followed by
                        // "defghi" leaves "abc" and a buffer of 5, giving ··abc···.
                        if (word != "")
                        {
                            centrePadding = buffer;

                            System.out.println(lineBeforeLastWord+"=> qualifies for "+(buffer/2)+" additional padding at front and "+(buffer - (buffer / 2)) + " at end");

                            lineBuilder.append(lineBeforeLastWord.replace(space,paddingMarker));
                            System.out.println("CURRENT LENGTH of line: "+tempLength);
                            createCentrePadding();
                            applyCentrePadding(tempLength);

                            completedLine = prevPrepend + lineBuilder.toString();
                            prevPrepend = "";

                            lengthNewLine = completedLine.length();

                            System.out.println("NEW LENGTH of line after formatting: "+lengthNewLine);
                            sj.add(word);
                        }
                    }

                    System.out.println("Completed line:"+completedLine);
                    sj = new StringJoiner(space); // reset string joiner
                    wordCount = 0; // we have ensured the length is satisfied, reset words in line back to zero.

                    prevLine = "";
                    lineBuilder.delete(0, lineBuilder.length());  // delete the content of the listing string so that the next loop will start in the new line
                    // Stored as built, with markers already in place of spaces, unlike exact-fit
                    // lines, which are converted at the moment they are stored.
                    lines[lineCount]=completedLine;
                    lineCount++;

                    System.out.println("This word will be carried over to next line:"+word+"\n");
                }
            }
        }

        // Holds the words of the unfinished last line; it is empty when the last token overflowed,
        // because the rollback code replaced the joiner.
        String finalLine = sj.toString();


        System.out.println("Last token processed:"+  ((word.isEmpty()) ? "<>" : word));
        System.out.println("---Currently in last line:"+  ((finalLine.isEmpty()) ? "<>" : finalLine));
        System.out.println("---------------------------");
        // In that case the last line is the carried word alone.
        if (finalLine.isEmpty()) { finalLine = word; }
        System.out.println("Finally completing the last line:"+  ((finalLine.isEmpty()) ? "<>" : finalLine));
        lengthLastLine = finalLine.length();

        // Skipped when the last token filled a line exactly, since word was cleared then;
        // otherwise a last line remains to be padded.
        if(word != "")
        {
            try
            {
                // The loop has already drained the tokenizer, so this test always passes.
                if (stringToTokenize.hasMoreTokens() == false) // ensure last line is completely created
                {
                    // a lone carried-over word still counts as one word
                    if (wordCount == 0 && totalWords > 0)
                    {
                        // After a rollback on the last token, wordCount was reset to 0 even though
                        // the carried word remains; counting it as 1 makes the modulo below divide
                        // by zero, which sends the line to the catch block.
                        wordCount = wordCount + 1;
                    }

                    System.out.println("Left over StringJoiner: " + wordCount + " word(s) =>" + finalLine + "(" + lengthLastLine + " chars inc white space)");
                    System.out.println("Total running words: "+totalWords);

                    buffer = (lineLimit - lengthLastLine); // re-calculate the buffer for the last line
                    System.out.println("Buffer is: "+buffer);

                    // Example: a last line "ab cd ef" under a limit of 12 has 8 characters, a
                    // buffer of 4 and two gaps; 4 % 2 is 0, so it is rebuilt from its tokens and
                    // padded to ··ab·cd·ef··.
                    if ((buffer % (wordCount-1)) == 0 && wordCount >1) // a single word divides by zero here
                    {
                        createCentrePadding();
                        System.out.println(finalLine + "=> qualifies for " + (buffer / 2) + " additional padding at front and " + (buffer - (buffer / 2)) + " at end");

                        StringTokenizer bufferTokenizer = new StringTokenizer(finalLine, space); // split the last line into words
                        StringJoiner b_sj = new StringJoiner(space);

                        while(bufferTokenizer.hasMoreTokens()) // going through each word in the line
                        {
                            b_sj.add(bufferTokenizer.nextToken());
                        }

                        lineBuilder.delete(0, lineBuilder.length());
                        if (multipleLines != 0)
                        {
                            lineBuilder.append(b_sj.toString().replace(space, paddingMarker));

                            String newBigLine = b_sj.toString();

                            createCentrePadding();
                            applyCentrePadding(newBigLine.length());
                            completedLine = lineBuilder.toString();
                        }
                    }
                    else if(totalWords > 0 )
                    {
                        // Reached when the buffer does not divide by the gaps, such as a buffer of
                        // 3 over three words; the line is padded once as a whole, with its spaces
                        // turned into markers.
                        System.out.println("Final line awaiting padding:"+finalLine);

                        System.out.println("CURRENT LENGTH of line: "+lengthLastLine);
                        lineBuilder.append(finalLine.replace(space,paddingMarker));

                        System.out.println(finalLine + "=> qualifies for " + (buffer / 2) + " additional padding at front and " + (buffer - (buffer / 2)) + " at end");
                        createCentrePadding();
                        applyCentrePadding(lengthLastLine);
                        completedLine = prevPrepend + lineBuilder.toString();
                        prevPrepend = ""; // reset. Very Important!
                    }
                }
            }
            catch(ArithmeticException e) // the line has exactly one word
            {
                // Reached when the last line holds one word, either a carried word or the only
                // word left in the joiner. Example: limit 10 and the last word "dd" give a buffer
                // of 8 and ····dd····.
                System.out.println("Entering here most likely due to having one word in the line");

                System.out.println("So the StringBuilder should be empty:<"+lineBuilder.toString()+ ">");
                // Only the bare word is padded; for a single-word text, the frontal markers return
                // through prevPrepend below, while finalLine's length, which includes them, sets
                // the buffer.
                lineBuilder.append(word);

                lengthLastLine = finalLine.length();
                buffer = (lineLimit - lengthLastLine);
                System.out.println(finalLine + "=> qualifies for " + (buffer / 2) + " additional padding at front and " + (buffer - (buffer / 2)) + " at end");

                createCentrePadding();
                applyCentrePadding(lengthLastLine);
                completedLine = prevPrepend + lineBuilder.toString();
                finalLine = "";
            }

            lengthNewLine = completedLine.length();
            System.out.println("completed line:"+completedLine);
            // The last line is stored after any lines completed in the loop, which keeps the
            // output in order.
            lines[lineCount]=completedLine;
            lineCount++;
            System.out.println("NEW LENGTH of line:"+lengthNewLine);
        }

        System.out.println("\n\n----THIS WILL PRINT ENTIRE TEXT--------------");
        System.out.println();
        System.out.println("------START JUSTIFICATION------");
        // Every stored line passes through the replacement println, so markers appear as * and ·,
        // coloured unless plain output was requested.
        for (String storedLine:lines) { if (storedLine != null) { System.out.println(storedLine); } } // Print to console the stored lines
        System.out.println("-------END JUSTIFICATION-------");
        System.out.println();
        printKey(lineLimit, whiteSpace, paddingMarker);
    }

    // Prints the legend explaining the markers used in the output.
    static void printKey(int columns, String whiteSpace, String filler)
    {
        System.out.println("KEY: "+columns+" line limit");
        System.out.println(whiteSpace + " = Existing frontal whitespace");
        System.out.println(filler + " = Calculated formatting padding (including inter-word spacing)");
        // Boolean.getBoolean reads the system property justification.plain; a whitespace marker of
        // * means installColour fell back to plain markers, which may be the same characters as
        // the input.
        System.out.println(Boolean.getBoolean("justification.plain") || whiteSpace.equals("*")
                ? "Plain output: genuine marker characters may be visually indistinguishable."
                : "Default colour = Original input characters");
        System.out.println("Existing frontal whitespace is preserved on the first line only.");
        System.out.println("Existing inter-word spaces are normalised before justification.");
    }

    /**
     * Scans the Unicode private-use range U+E000 to U+F8FF for the first two characters absent
     * from the text, using the first for frontal whitespace and the second for padding, so no
     * marker can be mistaken for an input character. If fewer than two are free, System.out is
     * left as it is and plain * and · are returned.
     */
    static String [] installColour(String source) { // Replaces the console output so generated markers can be told apart from original input characters.
        char whiteSpace = 0;
        char paddingMarker = 0;
        for (char candidate = '\uE000'; candidate <= '\uF8FF'; candidate++) {
            if (source.indexOf(candidate) >= 0) { continue; }
            if (whiteSpace == 0) { whiteSpace = candidate; }
            else { paddingMarker = candidate; break; }
        }
        if (paddingMarker == 0) {
            System.err.println("Colour unavailable: internal marker pool exhausted; using plain output.");
            return new String[] {"*", "\u00B7"};
        } // Two private-use characters absent from the input serve as markers.
        char whiteSpaceMarker = whiteSpace, paddingMark = paddingMarker;
        // Setting justification.plain to true drops the colour codes but keeps the * and ·
        // substitution.
        boolean markup = !Boolean.getBoolean("justification.plain");
        PrintStream original = System.out;
        // The wrapper auto-flushes, encodes as UTF-8 and writes through the original stream, which
        // it keeps so the rewritten text still reaches the console.
        System.setOut(new PrintStream(original, true, StandardCharsets.UTF_8) {
            @Override public void println(String line) {
                StringBuilder view = new StringBuilder();
                for (int index = 0; index < line.length(); index++) {
                    char ch = line.charAt(index);
                    if (ch != whiteSpaceMarker && ch != paddingMark) { view.append(ch); continue; }
                    // The ANSI codes colour frontal whitespace markers yellow and padding markers
                    // blue, and the closing code restores the default foreground colour after each
                    // marker.
                    if (markup) { view.append(ch == whiteSpaceMarker ? "\u001B[93m" : "\u001B[94m"); }
                    // Markers are shown as * and ·, so a * or · from the input prints as the same
                    // glyph but without colour.
                    view.append(ch == whiteSpaceMarker ? '*' : '\u00B7');
                    if (markup) { view.append("\u001B[39m"); }
                }
                original.println(view.toString());
            }
        });
        return new String[] { String.valueOf(whiteSpaceMarker), String.valueOf(paddingMark) };
    }
}
