/*
 * Reads a Base64-encoded text and a line limit from the arguments, splits the text into words on
 * spaces and tabs, and centre-justifies it into lines no longer than the limit, logging each step.
 * main fills lines greedily with single spaces. A line that lands exactly on the limit is stored
 * as it is. When a word would overflow, the line is rolled back to its state before that word, and
 * the free columns are added as padding markers split between front and end, with any odd one at
 * the end. Leading blanks become frontal markers on the first line only. createCentrePadding and
 * applyCentrePadding share the static fields with main and must run as a pair. installColour swaps
 * System.out so that the markers print as coloured * and ·.
 */
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.StringJoiner;
import java.util.StringTokenizer;

/**
 * All state is static and shared. main loads sb and buffer, then the two padding methods read and
 * reset the flags, so their calls must not interleave with other uses of sb.
 */
public class CentreJustified {
/**
 * Markers to put at each end of the line. createCentrePadding sets this for even buffers and for
 * odd buffers above 1, and leaves it unchanged when the buffer is 1.
 */
static int halfExtraPaddingBetweenWords = 0;
/**
 * Free columns on the line being centred, computed as lineLimit minus the line's length. Every
 * line reaching the padding code is at most lineLimit long, so this is zero or more.
 */
static int buffer = 0;
static int centrePadding = 0;
/**
 * createCentrePadding sets this to true for an even buffer, and every applyCentrePadding call sets
 * it back to false, so each pass uses the parity from the latest create.
 */
static boolean evenBuffer = false;
/**
 * Used as a one-shot flag for a buffer of exactly 1: create sets it to 1, and apply adds a single
 * end marker and clears it.
 */
static int totalExtraPaddingBetweenWords = 0;
/**
 * Overwritten from args[1]. Lengths are counted in chars, and each marker is one char, so one char
 * equals one column.
 */
static int lineLimit = 16;
/**
 * Replaced by the marker from installColour. Every inter-word space in a stored line and all
 * centring padding use this char.
 */
static String padding = "·";
static int lengthLastLine = 0;
/**
 * Snapshot of the joined line taken before each word is added, so an overflowing line can be
 * rolled back to it.
 */
static String lineBeforeLastWord = "";

/**
 * Scratch builder reused for the current word, the carried word and the line being padded. It is
 * emptied after each use, because applyCentrePadding pads whatever it currently holds.
 */
static StringBuilder sb = new StringBuilder();

    /**
     * Derives the split from buffer's parity. Buffer 4 gives 2 per side with evenBuffer set.
     * Buffer 5 gives 2 per side, leaving one for the end. Buffer 0 gives 0 per side. Buffer 1 only
     * raises totalExtraPaddingBetweenWords.
     */
    public static void createCentrePadding(){
    
        centrePadding = buffer;

        if (buffer%2 ==0){          
            halfExtraPaddingBetweenWords = centrePadding/2; 
            evenBuffer = true;
        } else {
            // A buffer of 1 cannot be split into equal non-zero shares, so it takes the one-marker
            // path. halfExtraPaddingBetweenWords keeps its earlier value, which that path does not
            // read.
            if(buffer>1)
                halfExtraPaddingBetweenWords=(centrePadding-1)/2;
            else {
                totalExtraPaddingBetweenWords = 1;
            }
        }
    }
    
    /**
     * Grows sb in place using the flags from the last createCentrePadding and prints it after each
     * step. For example, with limit 10 and "ab·cd" (buffer 5), the half is 2, so sb becomes
     * "··ab·cd··" and then "··ab·cd···", 10 chars.
     */
    public static void applyCentrePadding(int currentLine) {
        if (evenBuffer) {
            for (int i=0; i<halfExtraPaddingBetweenWords;i++) {
                sb.insert(0, padding);
                // Inserting at sb.length() appends. Each turn adds one marker to each side, so the
                // text stays centred.
                sb.insert(sb.length(), padding);
                System.out.println("Your line getting bigger:" + sb.toString() + "(" + sb.length() + " chars inc white space will NOT exceed " + lineLimit + ")");
            }
        } else {
            if (totalExtraPaddingBetweenWords == 1) {
                sb.insert(sb.length(), padding);
                System.out.println("Your line getting bigger:" + sb.toString() + "(" + sb.length() + " chars inc white space will NOT exceed " + lineLimit + ")");
                totalExtraPaddingBetweenWords = 0;
            } else {
                for (int i=0; i<halfExtraPaddingBetweenWords;i++) {
                    sb.insert(0, padding);
                    sb.insert(sb.length(), padding);
                    System.out.println("Your line getting bigger:" + sb.toString() + "(" + sb.length() + " chars inc white space will NOT exceed " + lineLimit + ")");
                }
                // The leftover marker of an odd buffer goes at the end, matching the logged split
                // of buffer/2 at the front and buffer-buffer/2 at the end.
                sb.insert(sb.length(), padding);
                System.out.println("Your line getting bigger:" + sb.toString() + "(" + sb.length() + " chars inc white space will NOT exceed " + lineLimit + ")");
            }
        }
        // createCentrePadding never sets this to false, so an odd buffer depends on this reset
        // from the previous pass.
        evenBuffer = false;
    }

    /**
     * Expects args[0] as standard Base64 of UTF-8 text and args[1] as an integer limit. A missing
     * or malformed argument throws before any justification.
     */
    public static void main(String[] args) {
        String text;
        String temp = "", temp2="";
        String token = "";
        String firstTokenWithSpace = "";
        int lineCount = 0, i = 0, frontalWidth=0, indWS=0;
        int wordCount = 0;
        boolean lowerFlag = false;

        // Finished lines in output order. lineCount is the next free slot, and there is room for
        // 1000 lines.
        String [] completedLines = new String[1000];
        lineLimit = Integer.parseInt(args[1]);
        System.out.println("Welcome to Online IDE!! Happy Coding :)");
        System.out.println("------------------Centre Justification--------------------");
        text = new String(Base64.getDecoder().decode(args[0]), StandardCharsets.UTF_8);
        String leadingWhitespace = "";
        String wordWithSpace = "";
        String oldLeadingWhitespace = "";
        String delimiter = " ";
        // tokens are split on spaces and tabs
        StringTokenizer st  = new StringTokenizer(text, delimiter+"\t");
         
        // markers for existing frontal whitespace and for calculated padding
        String[] markers = installColour(text);
        // The markers are chars that do not occur in the text, so padding can never be confused
        // with input characters.
        String frontalMarker = markers[0];
        padding = markers[1];
        // getting leading whitespace
        for (i=0; i<text.length();i++) {
            if (!(text.charAt(i) == ' ' || text.charAt(i) == '\t')) {  // when char encountered is not space or tab
                break;
            } else {     // when char is a space or tab
                if (text.charAt(i) == '\t') {
                    indWS = 8-frontalWidth%8;
                } else if (text.charAt(i) == ' ') {
                    indWS = 1;
                }
            }
            leadingWhitespace += frontalMarker.repeat(indWS);
            frontalWidth+=indWS;
        }

        System.out.println();
        System.out.println();
        printKey(lineLimit, frontalMarker, padding);
        System.out.println("Centre justification rule: Calculated padding is split equally wherever possible.");
        System.out.println("When calculated padding is odd, the extra character is placed at the end of the line.");
        System.out.println();
        System.out.println("Original Text:" + text + "\n");

        // This is where the justifying magic happens - can you follow it??
        int wordsInLine = 0;
        // The line being built, with words joined by one space. Its length is compared against
        // lineLimit after each word.
        StringJoiner sjLine = new StringJoiner(delimiter);

        // Each pass adds one token, after first restoring any word carried over from an overflow.
        // It then stores an exactly full line, rolls back and centres an overflowing one, or keeps
        // growing the line.
        while (st.hasMoreTokens()) {

            // wordWithSpace only ever holds the literal "" or a token, and tokens are never empty,
            // so comparing references against the literal detects a pending carry. The carried
            // word opens the new line and is counted in wordsInLine.
            if (wordWithSpace != "") {
                    // add whatever truncated previously
                    sb.append(wordWithSpace);
                    sjLine.add(sb);
                    wordWithSpace = "";
                    sb.delete(0, sb.length());
                    wordsInLine++;
                }


            token = st.nextToken();
            temp = token.toString();
            String word = temp;
            int wordLength = word.length();
            wordCount++;

            //create first instance StringBuilder
            if (wordCount==1) {
               // enters here when on the first word
               // adds stored leading whitespace before appending letters
               sb.append(leadingWhitespace);
               // sb is emptied again below, so the indented first word reaches the line only
               // through firstTokenWithSpace.
               sb.append(word);
               firstTokenWithSpace = leadingWhitespace + temp;
            }

            // The indent counts only against the first word. With limit 10, indent 4 and a first
            // word of 7 chars, 11 > 10, so the program exits with status 0.
            if (wordLength+(wordCount == 1 ? frontalWidth : 0) > lineLimit) {
                System.out.println("The following word cannot fit within the line limit of " + lineLimit + " characters, including any existing frontal whitespace:" + token);
                System.out.println("This application does not split words across multiple lines.");
                System.exit(0);
            }

            // Keeps the indent for the paths that prepend it to a padded one-word line. From the
            // second token on this is "", because leadingWhitespace is cleared below.
            oldLeadingWhitespace = leadingWhitespace;
            sb.delete(0, sb.length());
            if (wordCount > 0) {

               sb.append(word);
            }

            lineBeforeLastWord = sjLine.toString();
            // start to add words to StringJoiner sjLine
            if (leadingWhitespace == "") {
                // normal
                sjLine.add(sb);
            } else {
                System.out.println("Your existing frontal padding:" + leadingWhitespace);
              //  use this word type WITH WS in a variable
                sjLine.add(firstTokenWithSpace);
                System.out.println("This is the token chosen:" + firstTokenWithSpace);
            }

            // wipe leading whitespace after having been used
            leadingWhitespace = "";
            sb.delete(0, sb.length());
            String sjLine2 = sjLine.toString();
            // Counts the word chars plus one space between each pair of words, plus any frontal
            // markers on the first line.
            int sizeWPSpace = sjLine2.length();
            wordsInLine++;
            System.out.println("Your line getting bigger:" + sjLine2 + "(" + sizeWPSpace + " chars inc white space)");
            System.out.println("Number of words in current line before checking its length: " + wordsInLine);

            // if line is complete for now, process justification
            if (sizeWPSpace == lineLimit )
            {
             // line is complete
             temp2 = sjLine.toString();
             String token2;
             // it is completely filled and no need to check on truncated words
            completedLines[lineCount] = sjLine.toString().replace(delimiter,padding);
            lineCount++;
            int sizeLine = temp2.length();
            System.out.println("Completed line:" + sjLine.toString());
            
            sjLine = new StringJoiner(delimiter);
        
            wordsInLine=0;
            token2 = "";
            sb.delete(0, sb.length());
  
            temp = "";
            // Setting token to the literal "" marks that nothing is left. If this was the last
            // token, the token != "" check after the loop adds no further line.
            token = "";
            System.out.println("NEW LENGTH of line:" + sizeLine);

            } // end of the check for a line filled exactly to the limit

                // here we process the truncated word back to the next line when exceeding line limit
                if (sizeWPSpace > lineLimit)
                { // truncate and process justification

                // The overflowing token is not in lineBeforeLastWord, so only the rolled-back text
                // is centred.
                int rollBackLineCount = lineBeforeLastWord.length();
                System.out.println("Rolled back to(due to exceeding " + lineLimit + "):" + lineBeforeLastWord);
                System.out.println("Length rolled back line: " + rollBackLineCount);

                String carryOver = token;
                wordWithSpace = carryOver;
                System.out.println("This word getting truncated:" + wordWithSpace);
                // wordsInLine now counts the words on the rolled-back line. It is at least 1, since
                // a lone word over the limit has already exited.
                wordsInLine--;

                // With limit 10 and the rolled-back line "the cat" (7 chars), buffer is 3.
                buffer = lineLimit - rollBackLineCount;
                System.out.println("The current buffer is: " + buffer);
                System.out.println("Number of words to accommodate for: " + wordsInLine + "(" + lineBeforeLastWord + ")");
                System.out.println("Last word in tokenizer should be same as truncated word:" + token);
                System.out.println("Total word count: " + wordCount);
                System.out.println("Word count after rollback: " + wordsInLine + "(" + lineBeforeLastWord + ")  " + rollBackLineCount + " chars");
                System.out.println("Value of temp:" + token);

                if (buffer>=0) {

                    StringJoiner sjI = new StringJoiner(delimiter);
                    int sizeLine = 0;
                    temp2 = "";

                    // For a one-word line, wordsInLine-1 is 0. The modulo is evaluated before
                    // wordsInLine>1, so it throws ArithmeticException and the catch pads that line.
                    // With 3 words and buffer 4, 4%2 is 0, so the first branch runs. With buffer 3,
                    // the second branch runs.
                    try {
                        // a single word in the line divides by zero here
                        if (buffer%(wordsInLine-1)==0 && wordsInLine>1) {
                            // if the buffer divides exactly between the words
                            createCentrePadding();
                            System.out.println("CURRENT LENGTH of line: " + rollBackLineCount);
                            System.out.println("Qualified for extra padding");
                            System.out.println(lineBeforeLastWord + "=> qualifies for " + buffer/2 + " additional padding at front and " + (buffer-buffer/2) + " at end");
                            String remWordWS = "";

                            // Splits only on spaces, so frontal markers stay attached to the first
                            // word.
                            StringTokenizer stI = new StringTokenizer(lineBeforeLastWord, delimiter);
                           
                            // Rebuilds the line one word at a time and pads each partial line.
                            // temp2 keeps the last pass, which is the whole line centred.
                            while (stI.hasMoreTokens()) {
                                remWordWS = stI.nextToken();
                                sjI.add(remWordWS);


                                sb.append(sjI.toString().replace(delimiter, padding));
                                createCentrePadding();
                                applyCentrePadding(sjI.toString().length());
                                int tempLen = sb.length();
                                sizeLine = tempLen;
                                temp2 = sb.toString();
                                // clear the stringbuilder
                                sb.delete(0, sb.length());
                            }
                            System.out.println("NEW LENGTH of line after formatting: " + sizeLine);


                            } else if (token !="") {
                            // Pads the whole rolled-back line in one step rather than word by
                            // word.
                            createCentrePadding();
                            centrePadding = buffer;

                            System.out.println(lineBeforeLastWord + "=> qualifies for " + buffer/2 + " additional padding at front and " + (buffer-buffer/2) + " at end");
                            sb.append(lineBeforeLastWord.replace(delimiter, padding));
                            System.out.println("CURRENT LENGTH of line: " + rollBackLineCount);
                            applyCentrePadding(rollBackLineCount);

                            // Prepends any indent saved in oldLeadingWhitespace, then empties it
                            // so it is used at most once.
                            String temp2WP = oldLeadingWhitespace + sb.toString();
                            temp2 = temp2WP;
                            oldLeadingWhitespace = "";
                            int lengthOfTemp2 = temp2.length();
                            sizeLine = lengthOfTemp2;

                            System.out.println("NEW LENGTH of line after formatting: " + sizeLine);

                            sjI.add(token);
                        }
                    } catch (ArithmeticException e) {
                            if (token !="")
                            {
                                // This is the one-word case. The line's single word has no spaces,
                                // so the replace leaves it as it is.
                                centrePadding = buffer;

                                System.out.println(lineBeforeLastWord + "=> qualifies for " + buffer/2 + " additional padding at front and " + (buffer-buffer/2) + " at end");
                                sb.append(lineBeforeLastWord.replace(delimiter, padding));
                                System.out.println("CURRENT LENGTH of line: " + rollBackLineCount);
                                createCentrePadding();
                                applyCentrePadding(rollBackLineCount);

                                temp2 = oldLeadingWhitespace + sb.toString();
                                oldLeadingWhitespace = "";
                                int lengthOfTemp2 = temp2.length();
                                sizeLine = lengthOfTemp2;

                                System.out.println("NEW LENGTH of line after formatting: " + sizeLine);

                                sjI.add(token);
                            }
                        }

                        System.out.println("Completed line:" + temp2);
                    // Starts a fresh line. The carried token is added at the top of the next pass.
                    sjLine = new StringJoiner(delimiter);
                    wordsInLine=0;
                    String token2 = "";
                    sb.delete(0, sb.length());
                    // temp2 is the line from whichever branch ran, so the store is shared by all
                    // three cases.
                    completedLines[lineCount] = temp2;

                    lineCount++;
                    System.out.println("This word will be carried over to next line:" + token + "\n");
                }
            }

        }

        // Whatever words remain in sjLine after the tokens run out.
        String token2 = sjLine.toString();  // last line


            System.out.println("Last token processed:" + (token.isEmpty() ? "<>" : token));
            System.out.println("---Currently in last line:" + (token2.isEmpty() ? "<>" : token2));

            System.out.println("---------------------------");

            // The joiner is empty when the final token overflowed. That token was carried in
            // wordWithSpace but never re-added, so the token itself is the last line.
            if (token2.isEmpty())
                token2 = token;
            System.out.println("Finally completing the last line:" + (token2.isEmpty() ? "<>" : token2));
            lengthLastLine = token2.length();
            // token is still "" when the text has no words or the last line was exactly full, and
            // then no extra line is stored.
            if (token!="" ) {
                try {
                    if (!st.hasMoreTokens())
                    {

                    // wordsInLine is 0 when only the uncounted carried token remains. Raising it to
                    // 1 makes the modulo below divide by zero, so the catch handles it.
                    if (wordsInLine == 0 && wordCount > 0)
                        wordsInLine++;
                     // this is treated as last line anyway
                      System.out.println("Left over StringJoiner: " + wordsInLine + " word(s) =>" + token2 + "(" + (lengthLastLine) + " chars inc white space)");
                      System.out.println("Total running words: " + wordCount);

                         buffer = lineLimit - lengthLastLine;
                         System.out.println("Buffer is: " + buffer);

                         // Uses the same dispatch as the overflow case. Multiple words rebuild
                         // through sjLine2, and a single word throws into the catch.
                         if (buffer%(wordsInLine-1)==0 && wordsInLine>1) {
                            // if the buffer divides exactly between the words
                            StringTokenizer stI = new StringTokenizer(token2, delimiter);
                            String remWordWS = "";
                            StringJoiner sjLine2 = new StringJoiner(delimiter);
                            createCentrePadding();
                            System.out.println(token2 + "=> qualifies for " + buffer/2 + " additional padding at front and " + (buffer-buffer/2) + " at end");

                            // just add to the String and append StringBuilder
                            while (stI.hasMoreTokens()) {
                                remWordWS = stI.nextToken();

                                    sjLine2.add(remWordWS);

                            }
                            sb.delete(0, sb.length());


                            if (lowerFlag==false || lowerFlag == true)
                            {
                                sb.append(sjLine2.toString().replace(delimiter, padding));
                                String tokenLineToProcess2=sjLine2.toString();

                                createCentrePadding();
                                applyCentrePadding(tokenLineToProcess2.length());

                                String temp2WP = sb.toString();
                                temp2 = temp2WP;
                                int assistK =0;

                            }

                         } else if (wordCount > 0)
                         {
                            System.out.println("Final line awaiting padding:" + token2);
                            System.out.println("CURRENT LENGTH of line: " + lengthLastLine);
                            // Pads the remaining multi-word line in one step, as in the overflow
                            // branch.
                            sb.append(token2.replace(delimiter, padding));
                            System.out.println(token2 + "=> qualifies for " + buffer/2 + " additional padding at front and " + (buffer-buffer/2) + " at end");
                            createCentrePadding();
                            applyCentrePadding(lengthLastLine);

                            String temp2WP = oldLeadingWhitespace + sb.toString();
                            temp2 = temp2WP;
                            oldLeadingWhitespace = "";
                        }
                }
                } catch (ArithmeticException e) { // a single word in the line divides by zero above
                    // resorts to else to account for string with only one word
                            System.out.println("Entering here most likely due to having one word in the line");
                            System.out.println("So the StringBuilder should be empty:<" + sb.toString() + ">");
                            // sb gets the bare token. For a one-word text, its indent comes back
                            // through oldLeadingWhitespace. lengthLastLine comes from token2,
                            // which already includes the indent markers, so the total still
                            // reaches lineLimit. For example, with limit 10, indent 2 and "abc",
                            // token2 is 5 chars and buffer is 5, giving "**" + "··abc···".
                            sb.append(token);
                            lengthLastLine = token2.length();
                            buffer = lineLimit - lengthLastLine;

                            System.out.println(token2 + "=> qualifies for " + buffer/2 + " additional padding at front and " + (buffer-buffer/2) + " at end");
                            createCentrePadding();
                            applyCentrePadding(lengthLastLine);

                            String temp2WP = oldLeadingWhitespace + sb.toString();
                            temp2 = temp2WP;

                            String tokenLineToProcess = "";
                        }


                int arr_length = temp2.length();
                System.out.println("completed line:" + temp2);
                completedLines[lineCount] = temp2;
                lineCount++;

                System.out.println("NEW LENGTH of line:" + arr_length);
            } // if statement to check on blank on the last line

        System.out.println("\n\n----THIS WILL PRINT ENTIRE TEXT--------------");
        System.out.println();
        System.out.println("------START JUSTIFICATION------");
        // this below finally prints out all the justified lines in one go
        for (String line: completedLines) {
            if (line != null)
                System.out.println(line);
        }
        System.out.println("-------END JUSTIFICATION-------");
        System.out.println();
        printKey(lineLimit, frontalMarker, padding);
    }

    /**
     * Prints the legend before and after the output. The colour line depends on the
     * justification.plain system property and on whether the fallback "*" marker was chosen.
     */
    static void printKey(int limit, String frontalMarker, String paddingMarker) {
        System.out.println("KEY: " + limit + " line limit");
        System.out.println(frontalMarker + " = Existing frontal whitespace");
        System.out.println(paddingMarker + " = Calculated formatting padding (including inter-word spacing)");
        // Boolean.getBoolean is true only when the system property exists and equals "true",
        // ignoring case.
        System.out.println(!Boolean.getBoolean("justification.plain") && !frontalMarker.equals("*")
                ? "Default colour = Original input characters"
                : "Plain output: genuine marker characters may be visually indistinguishable.");
        System.out.println("Existing frontal whitespace is preserved on the first line only.");
        System.out.println("Existing inter-word spaces are normalised before justification.");
    }

    // picks two private-use characters absent from the text as markers and
    // replaces System.out with a stream that prints them as (coloured) * and ·
    static String[] installColour(String text) {
        // '\0' means "not found yet". The first private-use char absent from the text becomes
        // frontal and the second becomes pad.
        char frontal = '\0';
        char pad = '\0';
        // Stepping past U+F8FF gives U+F900, which fails the test, so the char loop ends even when
        // every candidate is present.
        for (char candidate = '\ue000'; candidate <= '\uf8ff'; candidate++) {
            if (text.indexOf(candidate) < 0) {
                if (frontal != '\0') {
                    pad = candidate;
                    break;
                }
                frontal = candidate;
            }
        }
        // Fallback case: System.out is left as it is, so markers print as raw "*" and "·" without
        // colour, and genuine * or · in the input look the same.
        if (pad == '\0') {
            System.err.println("Colour unavailable: internal marker pool exhausted; using plain output.");
            return new String[]{"*", "·"};
        }
        char frontalChar = frontal;
        char padChar = pad;
        boolean plain = Boolean.getBoolean("justification.plain");
        PrintStream original = System.out;
        // Wraps the original stream with autoflush and UTF-8. Only println(String) is overridden,
        // and every output line containing markers goes through that overload.
        System.setOut(new PrintStream(original, true, StandardCharsets.UTF_8) {
            @Override
            public void println(String line) {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < line.length(); i++) {
                    char current = line.charAt(i);
                    if (current != frontalChar && current != padChar) {
                        builder.append(current);
                    } else {
                        if (!plain) {
                            // An ANSI SGR escape gives frontal and padding markers different
                            // foreground colours unless plain output was requested.
                            builder.append(current == frontalChar ? "\u001b[93m" : "\u001b[94m");
                        }
                        builder.append(current == frontalChar ? '*' : '·');
                        if (!plain) {
                            // Restores the default foreground colour so that following text is not
                            // coloured.
                            builder.append("\u001b[39m");
                        }
                    }
                }
                // Writes to the original stream, so the override does not call itself.
                original.println(builder.toString());
            }
        });
        // Returned as one-char strings. main uses them as frontalMarker and padding, which keeps
        // one char per column.
        return new String[]{String.valueOf(frontalChar), String.valueOf(padChar)};
    }
}
