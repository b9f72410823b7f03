/*
 * Centres the words of a Base64-encoded UTF-8 text within a line limit taken from the second
 * argument, and shows every added or replaced space as a visible padding marker. main splits the
 * text on spaces and joins words with a StringJoiner until one pushes the line past the limit.
 * That word is carried forward, the line before it is kept, and the free space is split between
 * its front and end. createCentrePadding turns the static buffer into per-side counts and
 * applyCentrePadding pads the static sb with them, so buffer must be set and sb filled before
 * those two calls, in that order. Finished lines collect in an array that is printed after the
 * last line.
 */
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.StringJoiner;
import java.util.StringTokenizer;

public class CentreJustified {

    /**
     * Overwritten by main from args[1] before any word is read; every length check and buffer
     * compares against it.
     */
    static int k = 16;
    static int centrePadding = 0;
    /**
     * Free characters left on the line being finished (limit minus its length); main sets it just
     * before createCentrePadding reads it.
     */
    static int buffer = 0;
    /**
     * Markers added to each end; only the even case and the odd-above-one case of
     * createCentrePadding update it.
     */
    static int halfExtraPaddingBetweenWords = 0;
    /**
     * Selects the symmetric branch of applyCentrePadding, which clears it after every call.
     */
    static boolean evenBuffer = false;
    /**
     * Marker inserted for each padding character and swapped in for the single spaces between
     * words.
     */
    static String paddingTest = "\u00B7";
    static int lengthLastLine = 0;
    /**
     * Shared builder: main loads the text of the line being finished, applyCentrePadding pads it
     * in place, then main copies and clears it.
     */
    static StringBuilder sb = new StringBuilder();
    static String lineBeforeLastWord = "";
    /**
     * Set to 1 only when the buffer is odd and not above 1, asking applyCentrePadding for a single
     * marker; applyCentrePadding sets it back to 0.
     */
    static int totalExtraPaddingBetweenWords = 0;

/**
 * Splits buffer into per-side counts: 4 gives 2 per side with evenBuffer set, 5 gives 2 per side
 * with the odd remainder added later, and 1 leaves the half count untouched and requests one
 * marker instead.
 */
public static void createCentrePadding()
{

    centrePadding = buffer;

    if((buffer % 2) == 0) {
        halfExtraPaddingBetweenWords = centrePadding / 2;
        evenBuffer = true;
    }else if (buffer > 1){
        halfExtraPaddingBetweenWords = (centrePadding-1) / 2;
    } else {
        totalExtraPaddingBetweenWords = 1;
    }

}
/**
 * Pads sb from the state createCentrePadding left, so it must follow that call. Callers pass the
 * current line length, so a single marker lands at the end; with buffer 5 two markers go at the
 * front and three at the end, filling the line exactly.
 */
public static void applyCentrePadding(int insertPosition) {

        if (evenBuffer) {
            // Each pass adds one marker at each end, so the line grows by two per pass.
            for (int i = 0; i < halfExtraPaddingBetweenWords; i++) {
                sb.insert(0, paddingTest);
                sb.insert(sb.length(), paddingTest);
                System.out.println("Your line getting bigger:" + sb.toString() + "(" + sb.length() + " chars inc white space will NOT exceed " + k + ")");
            }

        } else if (totalExtraPaddingBetweenWords == 1){
            sb.insert(insertPosition, paddingTest);
            System.out.println("Your line getting bigger:" + sb.toString() + "(" + sb.length() + " chars inc white space will NOT exceed " + k + ")");
            totalExtraPaddingBetweenWords = 0;
        }
        else {
           for (int i = 0; i < halfExtraPaddingBetweenWords; i++) {
                sb.insert(0, paddingTest);
                sb.insert(sb.length(), paddingTest);
                System.out.println("Your line getting bigger:" + sb.toString() + "(" + sb.length() + " chars inc white space will NOT exceed " + k + ")");
            }
            // The odd remainder always goes to the end, so odd buffers leave the end one marker
            // heavier than the front.
            sb.insert(sb.length(), paddingTest);
            System.out.println("Your line getting bigger:" + sb.toString() + "(" + sb.length() + " chars inc white space will NOT exceed " + k + ")");
        }
        evenBuffer = false; //reset
}
    public static void main(String[] args) {

        // Parsed before the text is decoded; a missing or non-numeric value stops the run before
        // any line is built.
        k = Integer.parseInt(args[1]);

        System.out.println("Welcome to Online IDE!! Happy Coding :)");
        System.out.println("------------------Centre Justification--------------------");

         // The text arrives Base64-encoded and is decoded as UTF-8, so the tokenizer below splits
         // the decoded characters.
         String str = new String(Base64.getDecoder().decode(args[0]), StandardCharsets.UTF_8);
        String stringbuilder = "";
        int totalWordCount = 0;
        String str2 = "";
        int shortBy = 0;
        int stop = 1;
        String temp = "";
        int wordCount = 0;
        int lineLengthAfterProcess = 0;
        int indent = 0;
        String lineIndent = "";
        String tempIndent = "";
        String indentMarker = "*";//None standard char
        int padding = 0;
        // Holds at most 1000 completed lines; unused slots stay null.
        String[] printLines = new String[1000];
        int printLinesIndex = 0;
        StringJoiner lineJoiner;
        lineJoiner = new StringJoiner(" ");
        int maxLength = 0;

        // Only the space character separates words, so runs of spaces collapse into one gap and
        // leading spaces are dropped here, which is why they are counted separately below.
        StringTokenizer st = new StringTokenizer(str, " ");
        String token = "";
        String paddedFirstWord = "";

        System.out.println("Original Text:" + str + "\n");

        //--------WORK OUT ANY LEFT SIDE INDENTING NEEDED--------------------
        for (int i = 0; i < str.length(); i++){
            // Each leading space becomes one indent marker and counts towards padding; two leading
            // spaces before hello give **hello, seven characters the first word must fit within.
            if ((str.charAt(i)) != ' '){
                indent = i;
                break;
            } else {
                tempIndent += indentMarker;
                padding++;
            }

        }
        //------------------------------------------------------------------------
        //--run through each word-----------------------------------------
        while (st.hasMoreTokens()) {

            // temp holds the word that overflowed the previous line; it opens the new line and
            // counts as its first word before the next token is read.
            if (temp != "") //has a rolled back word
            {
                sb.append(temp);
                lineJoiner.add(sb);
                temp = "";
                sb.delete(0,sb.length());
                wordCount++;
            }

            token = st.nextToken();
            String strtoken = token.toString();
            int tokenlength = strtoken.length();

            //Include any frontal indenting
            if (totalWordCount == 0) {
                // Only the first word of the whole text gets the indent, both in sb and in
                // paddedFirstWord, which is what the joiner receives for it.
                sb.append(tempIndent);
                sb.append(strtoken);

                paddedFirstWord = tempIndent + strtoken;
            }
            totalWordCount++;

            //-------------ERROR HANDLING
            //checking if any word on it's own (plus the frontal indent for the first word) exceeds the user's desired line length
            if (tokenlength + (totalWordCount == 1 ? padding : 0) > k) {
                System.out.println("The following word cannot fit within the line limit of " + k
                        + " characters, including any existing frontal whitespace: " + token);
                System.out.println("This application does not split words across multiple lines.");
                System.exit(0);
            }
            //------------------------------------------------------------------------------

            sb.delete(0, sb.length());
            if (totalWordCount > 0) {
                sb.append(strtoken); //so that can remove it from the string before printing once it causes the string to be too long
            }
            // Snapshot of the line without the current word, kept so the line can be rolled back
            // if this word makes it too long.
            lineBeforeLastWord = lineJoiner.toString();
            // tempIndent is non-empty only on the first word of text that began with spaces; that
            // case adds the indented token instead of sb.
            if (tempIndent == "")
            {
            lineJoiner.add(sb);
            }
            else
            {
                System.out.println("Your existing frontal padding:" + tempIndent);
                lineJoiner.add(paddedFirstWord);
                System.out.println("This is the token chosen:" + paddedFirstWord);
            }
            lineIndent = tempIndent;
            // Clearing it sends every later word down the plain branch above; lineIndent keeps the
            // value only until the next word.
            tempIndent = "";
            sb.delete(0,sb.length());
            String joinedLine = lineJoiner.toString();

            int sblength = joinedLine.length();
            wordCount++;

            System.out.println("Your line getting bigger:" + joinedLine + "(" + sblength + " chars inc white space)");
            System.out.println("Number of words in current line before checking its length: " + wordCount);

            //JOINER exactly = k, line is complete without any padding
            if(sblength == k )
            {
                // An exact fit is stored with spaces turned into markers and no centring. Clearing
                // token below tells the final block that nothing is left over if the text ends
                // here.
                str2 = joinedLine;
                printLines[printLinesIndex] = joinedLine.replace(" ", paddingTest);
                printLinesIndex++;
                lineLengthAfterProcess = str2.length();
                System.out.println("Completed line:" + joinedLine);
                lineJoiner = new StringJoiner(" ");
                wordCount = 0;
                stringbuilder = "";
                sb.delete(0, sb.length());
                strtoken = "";
                token = "";
                System.out.println("NEW LENGTH of line:" + lineLengthAfterProcess);
            }

            //JOINER too long--------------------------
            if (sblength > k) {
                // Rollback: with limit 16, the quick brown fox joins to 19 characters, so the
                // quick brown (15) is kept, fox is carried and buffer becomes 1.
                int position = lineBeforeLastWord.length();
                System.out.println("Rolled back to(due to exceeding "+k +"):" + lineBeforeLastWord);
                System.out.println("Length rolled back line: " + position);

                temp = token;// keep the one word that makes the line too long, only carry forward that one word, do not add it to the line

                System.out.println("Whole word removed from current line and carried forward: " + temp);
                wordCount = wordCount - 1;
                buffer = k - position;

                System.out.println("The current buffer is: " + buffer);
                System.out.println("Words retained in current line: " + wordCount + "(" + lineBeforeLastWord + ")");
                System.out.println("Most recently read token (carried forward): " + token);
                System.out.println("Total word count: " + totalWordCount);
                System.out.println("Word count after rollback: " + wordCount + "(" + lineBeforeLastWord + ")" + "  " + position + " chars");
                System.out.println("Value of temp:" + token);

                // A negative buffer skips the line entirely: nothing is stored and the joiner is
                // not reset.
                if (buffer >= 0) //prevent negative buffer
                {
                    StringJoiner joiner2;
                    joiner2 = new StringJoiner(" ");

                    str2 = "";

                    // The modulo is evaluated before the wordCount > 1 test, so a one-word line
                    // divides by zero and lands in the catch block; with three words and buffer 2,
                    // 2 % 2 is 0 and the line is rebuilt word by word.
                    try {
                        //throws ArithmeticException when only one word is retained
                        if (((buffer % (wordCount - 1)) == 0) && wordCount > 1) //line is full enough for padding to be required
                        {
                            createCentrePadding();
                            System.out.println("CURRENT LENGTH of line: " + position);
                            System.out.println("Qualified for extra padding");
                            System.out.println(lineBeforeLastWord + "   =>qualifies for " + buffer / 2 + " additional padding at front and " + (buffer - (buffer/ 2)) + " at end");

                            //rebuild the line word by word, replacing spaces with padding
                            StringTokenizer st3 = new StringTokenizer(lineBeforeLastWord, " ");
                            // Each pass pads a growing prefix from scratch and keeps only the
                            // result in str2, so the last pass leaves the full line; limit 17 with
                            // the quick brown gives one marker at each end, 17 characters.
                            while (st3.hasMoreTokens()) {

                                joiner2.add(st3.nextToken());

                                sb.append(joiner2.toString().replace(" ", paddingTest));

                                // Repeated every pass because applyCentrePadding clears
                                // evenBuffer; without it, later passes would pad an even buffer as
                                // odd, adding an extra end marker.
                                createCentrePadding();
                                applyCentrePadding(joiner2.toString().length());

                                str2 = sb.toString();

                                sb.delete(0,sb.length());
                            }

                            lineLengthAfterProcess = str2.length();
                            System.out.println("NEW LENGTH of line after formatting: " + lineLengthAfterProcess);

                        } else { //needs a frontal indent
                            if(token !="")
                            {
                            // Lines whose buffer is not a multiple of their gap count still get
                            // the whole buffer at the ends, with spaces turned into markers first.
                            createCentrePadding();
                            centrePadding = buffer;

                            System.out.println(lineBeforeLastWord + "   =>qualifies for " + buffer / 2 + " additional padding at front and " + (buffer -  (buffer/2)) + " at end");

                            sb.append(lineBeforeLastWord.replace(" ", paddingTest));
                            System.out.println("CURRENT LENGTH of line: " + position);
                            applyCentrePadding(position);

                            // lineIndent is reassigned on every word and no line can overflow on
                            // the first word, so here it is empty and any indent is already in the
                            // rolled-back text.
                            str2 = lineIndent + sb.toString();
                            lineIndent = "";
                            maxLength = str2.length();
                            lineLengthAfterProcess = maxLength;
                            System.out.println("NEW LENGTH of line after formatting: " + lineLengthAfterProcess);
                            joiner2.add(token);
                            }
                        }

                    } catch (java.lang.ArithmeticException e) { //edge case where no spaces so just printing on one line
                        // Reached only through the division by zero above, meaning the kept line
                        // is one word; it is padded at the ends the same way.
                        if(token !="")
                        {
                        centrePadding = buffer;
                        System.out.println(lineBeforeLastWord + "   =>qualifies for " + buffer / 2 + " additional padding at front and " + (buffer - (buffer/2)) + " at end");

                        sb.append(lineBeforeLastWord.replace(" ", paddingTest));

                        System.out.println("CURRENT LENGTH of line: " + position);
                        createCentrePadding();
                        applyCentrePadding(position);

                        str2 = lineIndent+sb.toString();
                        lineIndent = "";
                        maxLength = str2.length();

                        lineLengthAfterProcess = maxLength;
                        System.out.println("NEW LENGTH of line after formatting: " + lineLengthAfterProcess);
                        joiner2.add(token);
                        }
                    }
                    System.out.println("Completed line:" + str2);
                    // The joiner and count restart; the carried word is added at the top of the
                    // next pass, or taken up by the final block if the text ends.
                    lineJoiner = new StringJoiner(" ");
                    wordCount = 0;
                    stringbuilder = "";
                    sb.delete(0, sb.length());
                    printLines[printLinesIndex] = str2;
                    printLinesIndex++;
                    System.out.println("This word will be carried over to next line:" + token +"\n");
                }
            }
        }


        // -- > LAST LINE CAPTURE
        String lastLine = lineJoiner.toString();
        System.out.println("Last token processed:"+token);
        System.out.println("---Currently in last line:" + lastLine);
        System.out.println("---------------------------");

        //Edge case where more than one line is split but the final has a single word to prevent error
        if(lastLine.isEmpty())
        {
            // When the text ends right after a rollback, the carried word never reached the
            // joiner, so it becomes the whole last line.
            lastLine = token;
        }

        System.out.println("Finally completing the last line:" + lastLine);

        lengthLastLine = lastLine.length();

        // Only an exact-fit line clears token, so the final block is skipped when the last word
        // completed an already stored line.
        if(token != "") //Used to determine if anything worth processing carried over
        {

            try{
        if(!st.hasMoreTokens())
        {
                // A lone carried word was never counted after the reset, so the count becomes one,
                // which sends it to the catch block below.
                if(wordCount == 0 && totalWordCount > 0){
                    wordCount = wordCount + 1;
                }

            System.out.println("Left over StringJoiner: " + wordCount + " word(s)=>" + lastLine + "  (" + lengthLastLine + " chars inc white space)");
            System.out.println("Total running words: " + totalWordCount);
            buffer = k - lengthLastLine;
            System.out.println("Buffer is: " + buffer);


             // Same division as in the loop: one word divides by zero and reaches the catch block,
             // which pads only the token.
             if (((buffer % (wordCount - 1)) == 0) && wordCount > 1) {
                        createCentrePadding();

                        System.out.println(lastLine + "   =>qualifies for " + buffer / 2 + " additional padding at front and " + (buffer - (buffer/2)) + " at end");


                        StringTokenizer st4 = new StringTokenizer(lastLine, " ");
                        StringJoiner joiner3 = new StringJoiner(" ");
                        while (st4.hasMoreTokens()) {
                            joiner3.add(st4.nextToken());
                        }
                        sb.delete(0,sb.length());

                        // stop starts at 1 and is cleared after first use, so this block pads at
                        // most once per run.
                        if(stop != 0){
                            sb.append(joiner3.toString().replace(" ", paddingTest));
                            String checklength;
                            checklength = joiner3.toString();
                            createCentrePadding();
                            applyCentrePadding(checklength.length());
                            str2 = sb.toString();

                            stop = 0; //this prevents adding too many on extra padding
                        }
                     } else if (totalWordCount > 0){
                        //In this condition we know it doesnt qualify for centre padding
                        System.out.println("Final line awaiting padding:" + lastLine);
                        System.out.println("CURRENT LENGTH of line: " + lengthLastLine);
                        sb.append(lastLine.replace(" ", paddingTest));
                        System.out.println(lastLine + "   =>qualifies for " + buffer / 2 + " additional padding at front and " + (buffer -  (buffer/2)) + " at end");

                        createCentrePadding();
                        applyCentrePadding(lengthLastLine);


                        str2 = lineIndent+sb.toString();
                        lineIndent = "";
                }
            }
           } catch (java.lang.ArithmeticException e) {
                System.out.println("Using the final-line arithmetic exception branch (no inter-word gap).");

                System.out.println("So the StringBuilder should be empty: "+sb.toString());  //EDGE CASE - Final line on own
                // sb gets only the token, without any indent markers lastLine holds, and
                // lineIndent puts the indent back: two leading spaces and the single word hello at
                // limit 9 give the indent, a marker, hello and a marker, nine characters.
                sb.append(token);

                lengthLastLine = lastLine.length();
                buffer = k - lengthLastLine;

                System.out.println(lastLine + "   =>qualifies for " + buffer / 2 + " additional padding at front and " + (buffer -  (buffer/2)) + " at end");
                createCentrePadding();
                applyCentrePadding(sb.length());
                str2 = lineIndent+sb.toString();
            }

            int length = str2.length();
            System.out.println("completed line:" + str2);
            printLines[printLinesIndex] = str2;
            printLinesIndex++;
            System.out.println("NEW LENGTH of line:" + length);
        }
        System.out.println("\n\n----THIS WILL PRINT ENTIRE TEXT--------------");
        System.out.println("KEY: "+ k +" line limit" );
        System.out.println(paddingTest + "=Calculated formatting padding (including inter-word spacing)");
        System.out.println(indentMarker + "=existing frontal padding");
        System.out.println("Existing frontal whitespace is preserved on the first line only.");
        System.out.println("Existing inter-word spaces are normalised before justification.\n\n");
        // Lines print in stored order; null slots after the last stored line are skipped.
        for (String line : printLines) {
            if (line != null) {
                System.out.println(line);
            }
        }
        System.out.println("---------------------------------------------------------------------------");
    }
}
