/*
 * Left-justifies a Base64-encoded UTF-8 text, given as the first argument, into lines no wider
 * than the width in the second argument, logging each step and then printing the finished column.
 * installColour picks two code points that do not occur in the text to serve as in-band markers,
 * and replaces System.out with a stream that renders them. It must therefore run before printKey
 * and before any trace output. main splits the text on single spaces and grows each line in a
 * StringJoiner. When a word overflows, main rolls it back, pads the earlier words' line at its end
 * and carries the word into the next line. Completed lines are stored in a fixed array, which is
 * printed once the leftover last line has been padded.
 */
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.StringJoiner;
import java.util.StringTokenizer;

public class LeftJustified {

    /**
     * A missing argument, invalid Base64 or a non-numeric width throws before any justification
     * starts. In every finished line, spaces are written as the padding marker and leading spaces
     * as the front marker, and the line is filled with padding markers up to lineLimit characters.
     */
    public static void main(String[] args) {

        System.out.println("Welcome to Online IDE!! Happy Coding :)");

        System.out.println("------------------Left Justification--------------------");
        String s = new String(Base64.getDecoder().decode(args[0]),
                StandardCharsets.UTF_8);
        // Used only when padding the final line in the evenly divisible branch.
        String charPadding = "";
        int lineLimit = Integer.parseInt(args[1]);
        String temp = "";


        int wordsInLine = 0;
        String carriedWord = "";
        String line = "";
        String realPadding = "";
        int CURRENT_LEN_OF_LINE = 0;
        int first = 1;

        int completedLength = 0;

        String tempFrontPadding = "";
        String delimiter = " ";

        int index = 0;
        int indexi = 0;
        int indexj = 0;
        int firstIndexNotWhiteSpace = 0;

        String carriedFrontPadding = "";
        String frontPadding = "";

        // Index 0 marks leading whitespace kept from the input, and index 1 marks both inter-word
        // spaces and added padding. Each marker is one char, so lengths measured here match the
        // rendered width.
        String[] internalMarkers = installColour(s);
        String frontPaddingPlaceHolder = internalMarkers[0];
        // Each leading space becomes one marker char, so this count always equals
        // tempFrontPadding.length().
        int frontPaddingWidth = 0;

        // assuming an arbitrary limit for every single incoming text that will form just one column justified
        // that is why the assumption of a maximum of 1000 rows to house the justified formatted entire column
        String[] outputEntireColumn = new String[1000];
        // Index of the next free slot in outputEntireColumn.
        int row = 0;

        String charPaddingPlaceHolder = internalMarkers[1];


        // Holds the words of the line being built, joined by single spaces, and is replaced by a
        // new joiner whenever a line is completed.
        StringJoiner sj = new StringJoiner(delimiter);
        int totalWordCount = 0;
        // Splits only on ' ', so runs of spaces collapse to one while tabs or newlines stay inside
        // a word.
        StringTokenizer st = new StringTokenizer(s, delimiter);
        String token = "";
        StringBuilder sb = new StringBuilder();

        String aLine = "";

        System.out.println();

        System.out.println();
        printKey(lineLimit, frontPaddingPlaceHolder, charPaddingPlaceHolder);
        System.out.println();

        System.out.println("Original Text:" + s + "\n");

        // loop to  see how many white spaces are in front of first word if any
        for (int i = index; i < s.length(); i++) {
            // Only ' ' counts as leading whitespace; for all-space input no tokens follow, so the
            // column stays empty.
            if (s.charAt(i) != ' ') {
                firstIndexNotWhiteSpace = i;
                break;
            } else {
                // For example, "  hi" yields two front markers and a count of 2.
                tempFrontPadding = tempFrontPadding + frontPaddingPlaceHolder;
                frontPaddingWidth += 1;
            }
        }

        // main logic of listing the tokens first and then processing one line at a time
        // letting the line remain within the specified length
        // with word wrapping support i.e. next word must fit into frame
        while (st.hasMoreTokens()) {

            // re-add the word that was rolled back from the previous line
            if (carriedWord != "") {
                // carriedWord holds the word that overflowed the previous line, so it opens this
                // line and wordsInLine starts at 1 before the next token joins it.
                sb.append(carriedWord);
                sj.add(sb);
                carriedWord = "";
                sb.delete(0, sb.length());
                wordsInLine += 1;

            }

            // kick off of a new line, add in the front out space characters
            // where applicable

            String tempSt = st.nextToken();
            token = tempSt.toString();
            int n = token.length();

            // Only the first token gets the front padding, and aLine carries padding plus word so
            // the two stay one element in the joiner.
            if (totalWordCount == 0) {
                sb.append(tempFrontPadding);
                sb.append(token);
                aLine = tempFrontPadding + token;
            }

            totalWordCount++;
            // Front padding counts toward the width only for the first word; for example, a limit
            // of 5 with two leading spaces rejects a four-letter first word (2 + 4 > 5).
            int hasFrontPaddingLen = (totalWordCount == 1) ? frontPaddingWidth : 0;


            if (n + hasFrontPaddingLen > lineLimit) {
                System.out.println("The following word cannot fit within the line limit of " + lineLimit + " characters, including any existing frontal whitespace:" + tempSt);
                System.out.println("This application does not split words across multiple lines.");
                // Any single word wider than the line ends the run with status 0, before the
                // column is printed.
                System.exit(0);
            } else {

                sb.delete(0, sb.length());
                if (totalWordCount > 0) {
                    sb.append(token);
                }


                String tempLine = "";
                // tempLine snapshots the line without the current word; this is what the line
                // reverts to if the word overflows.
                tempLine = sj.toString();
                // tempFrontPadding is non-empty only on the first token's pass, so the padded
                // first word is added exactly once.
                if (tempFrontPadding == "") {
                    sj.add(sb);
                } else {
                    System.out.println("Your existing frontal padding:" + tempFrontPadding);

                    sj.add(aLine);

                    System.out.println("This is the token chosen:" + aLine);
                }

                // carriedFrontPadding keeps the front padding only through the first token's pass,
                // because later passes copy the now-empty tempFrontPadding; it is prepended where
                // a line is rebuilt from a bare word.
                carriedFrontPadding = tempFrontPadding;
                tempFrontPadding = "";
                sb.delete(0, sb.length());
                // n is now the joined length, counting one char per separating space and per front
                // marker.
                aLine = sj.toString();
                n = aLine.length();

                // UPDATE OF CURRENT LINE NOW
                wordsInLine = wordsInLine + 1;
                System.out.println("Your line getting bigger:" + aLine + "(" + n + " chars inc white space)");
                System.out.println("Number of words in current line before checking its length: " + wordsInLine);

                // An exact fit needs no extra padding, so spaces simply become padding markers and
                // the joiner starts over.
                if (n == lineLimit) {
                    line = aLine;
                    outputEntireColumn[row] = aLine.replace(delimiter, charPaddingPlaceHolder);
                    row += 1;
                    completedLength = line.length();
                    System.out.println("Completed line:" + line);
                    sj = new StringJoiner(delimiter);
                    wordsInLine = 0;
                    realPadding = "";
                    sb.delete(0, sb.length());
                    tempSt = "";
                    // Clearing token tells the final section that the text may have ended on
                    // an exactly full line, which then adds no trailing row.
                    token = "";
                    System.out.println("NEW LENGTH of line:" + completedLength);

                }

                // Overflow: with limit 10, "ab cd" followed by "efghi" joins to 11 chars, so the
                // line reverts to "ab cd" and "efghi" is carried over.
                if (n > lineLimit) {

                    int rolledBackLength = tempLine.length();
                    System.out.println("Rolled back to(due to exceeding " + lineLimit + "):" + tempLine);

                    System.out.println("Length rolled back line: " + rolledBackLength);
                    // the word that overflowed the line is carried over to the next line
                    String temp1 = token;
                    carriedWord = temp1;
                    System.out.println("This word getting truncated:" + temp1);
                    wordsInLine -= 1;
                    // buffer is the number of free columns on the reverted line; in the example,
                    // 10 - 5 gives 5.
                    int buffer = lineLimit - rolledBackLength;
                    System.out.println("The current buffer is: " + buffer);
                    System.out.println("Number of words to accommodate for: " + wordsInLine + "(" + tempLine + ")");
                    System.out.println("Last word in tokenizer should be same as truncated word:" + token);
                    System.out.println("Total word count: " + totalWordCount);
                    System.out.println("Word count after rollback: " + wordsInLine + "(" + tempLine + ")  " + rolledBackLength + " chars");

                    System.out.println("Value of temp:" + token);


                    if (buffer >= 0) {
                        StringJoiner sj2 = new StringJoiner(delimiter);
                        String line2 = "";
                        try {
                            // The left operand is evaluated first, so for a single-word line the
                            // modulo by zero throws before wordsInLine > 1 is checked, and the
                            // catch below takes over. Both branches produce the same line: the
                            // words joined by markers with the whole buffer appended after the
                            // last word.
                            if (buffer % (wordsInLine - 1) == 0 && wordsInLine > 1) {

                                int extraPadding = buffer;
                                System.out.println("CURRENT LENGTH of line: " + rolledBackLength);

                                System.out.println("Qualified for extra padding");

                                System.out.println(extraPadding + " extra padding at end of:" + tempLine);

                                // CREATE EXTRA PADDING
                                String customPadding = "";
                                for (indexj = 0; indexj < extraPadding; indexj++) {
                                    customPadding = customPadding + charPaddingPlaceHolder;
                                }

                                // PROPAGATE PADDING
                                System.out.println("It will now process truncated string with extra padding: " + extraPadding + " at end of =>" + tempLine);
                                // Each pass rebuilds sb from the growing word prefix and then
                                // clears it, so only the last pass, which covers all the words,
                                // survives in line2.
                                StringTokenizer st2 = new StringTokenizer(tempLine, " ");

                                while (st2.hasMoreTokens()) {
                                    sj2.add(st2.nextToken());
                                    System.out.println("Your line getting bigger:" + sj2.toString() + "(" + sj2.toString().length() + " chars inc white space)");
                                    sb.append(sj2.toString().replace(delimiter, charPaddingPlaceHolder));
                                    // sj2.length() equals the marker-joined prefix length because
                                    // each space is replaced by one marker char, so the padding
                                    // always lands at the end.
                                    sb.insert(sj2.length(), customPadding);
                                    line2 = sb.toString();
                                    sb.delete(0, sb.length());

                                }
                                String q = line2;
                                System.out.println("NEW LENGTH of line after formatting: " + q.length());

                            } else if (temp1 != "") {
                                System.out.println(tempLine + "=> qualifies for " + buffer + " padding at end");
                                sb.append(tempLine.replace(delimiter, charPaddingPlaceHolder));
                                System.out.println("CURRENT LENGTH of line: " + rolledBackLength);
                                for (int iu = 0; iu < buffer; iu++) {
                                    // Inserting repeatedly at rolledBackLength, the end of the
                                    // line, puts all padding after the last word; "ab cd" with
                                    // buffer 5 becomes "ab", a marker, "cd" and five markers, 10
                                    // chars in total.
                                    sb.insert(rolledBackLength, charPaddingPlaceHolder);
                                }
                                line2 = sb.toString();
                                line2 = carriedFrontPadding + line2;
                                carriedFrontPadding = "";
                                String q = line2;
                                int sizer = q.length();
                                System.out.println("NEW LENGTH of line after formatting: " + sizer);
                                // create line object to push out
                                sj2.add(temp1);

                            }

                        } catch (ArithmeticException aex) {

                            // only one word in the line, so wordsInLine - 1 is zero and the modulo fails
                            if (temp1 != "") {
                                System.out.println(tempLine + "=> qualifies for " + buffer + " padding at end");
                                sb.append(tempLine.replace(delimiter, charPaddingPlaceHolder));
                                System.out.println("CURRENT LENGTH of line: " + rolledBackLength);
                                for (int iu = 0; iu < buffer; iu++) {
                                    sb.insert(rolledBackLength, charPaddingPlaceHolder);
                                }
                                line2 = sb.toString();
                                line2 = carriedFrontPadding + line2;
                                carriedFrontPadding = "";
                                String q = line2;
                                int sizer = q.length();
                                System.out.println("NEW LENGTH of line after formatting: " + sizer);
                                // create line object to push out
                                sj2.add(temp1);

                            }
                        }

                        System.out.println("Completed line:" + line2);

                        // The carried word re-enters at the top of the next iteration. If no token
                        // remains, the final section picks it up through token.
                        sj = new StringJoiner(delimiter);
                        wordsInLine = 0;
                        realPadding = "";
                        sb.delete(0, sb.length());
                        line = line2;
                        // line2 already uses markers for its spaces and padding.
                        outputEntireColumn[row] = line2;
                        row += 1;
                        completedLength = line.length();

                        System.out.println("This word will be carried over to next line:" + temp1 + "\n");

                    }

                }
            }
        }

        // sj holds the unfinished last line, or is empty if the last token completed or overflowed
        // a line.
        String lastLine = sj.toString();
        System.out.println("Last token processed:" + (token.isEmpty() ? "<>" : token));
        System.out.println("------Currently in last line:" + (lastLine.isEmpty() ? "<>" : lastLine));
        System.out.println("---------------------------");

        // An empty joiner with a non-empty token means the last token overflowed and was
        // never re-added; in the earlier example, "efghi" becomes the last line with five padding
        // markers.
        String lastLineObj = lastLine.isEmpty() ? token : lastLine;

        System.out.println("Finally completing the last line:" + (lastLineObj.isEmpty() ? "<>" : lastLineObj));
        int sizer = lastLineObj.length();
        int buffer;
        String line2 = "";
        // token is empty only when there were no tokens or the last token filled a line
        // exactly, and in either case no trailing row is written.
        if (token != "") {
            try {

                if (!st.hasMoreTokens()) {
                    // In the carried-word case the joiner was reset and wordsInLine is 0, yet one
                    // word remains, so the count is corrected to 1.
                    if (wordsInLine == 0 && totalWordCount > 0) {
                        wordsInLine += 1;
                    }

                    System.out.println("Left over StringJoiner: " + wordsInLine + " word(s) =>" + lastLineObj + "(" + sizer + " chars inc white space)");
                    System.out.println("Total running words: " + totalWordCount);
                    buffer = lineLimit - sizer;

                    System.out.println("Buffer is: " + buffer);

                    // As in the loop, a single remaining word makes this a modulo by zero, which
                    // jumps to the catch below.
                    if (buffer % (wordsInLine - 1) == 0 && wordsInLine > 1) {
                        int extraPadding = buffer;
                        System.out.println("It will now process the string with extra padding: " + extraPadding + " at end of =>" + lastLineObj);

                        if (extraPadding > 0) {
                            for (indexj = 0; indexj < extraPadding; indexj++) {
                                charPadding = charPadding + charPaddingPlaceHolder;
                            }
                        }

                        // Front markers are not spaces, so they stay attached to the first token
                        // when it is re-split.
                        StringTokenizer st2 = new StringTokenizer(lastLineObj, " ");
                        StringJoiner sj2 = new StringJoiner(delimiter);
                        while (st2.hasMoreTokens()) {
                            sj2.add(st2.nextToken());
                            System.out.println("your line getting bigger:" +
                                    sj2.toString() + "(" + sj2.toString().length() + " chars inc white space will NOT exceed " + lineLimit + ")");
                        }

                        if (first != 0) {
                            // sb is empty here, because every path through the loop clears it
                            // after use.
                            sb.append(sj2.toString().replace(delimiter, charPaddingPlaceHolder));
                            sb.insert(sj2.length(), charPadding);   // padding goes after the last word
                            line2 = sb.toString();

                            index = 0;

                        }

                    } else if (totalWordCount > 0) {
                        System.out.println("Final line awaiting padding:" + lastLineObj);
                        System.out.println("CURRENT LENGTH of line: " + sizer);
                        sb.append(lastLineObj.replace(delimiter, charPaddingPlaceHolder));
                        System.out.println(lastLineObj + "=> qualifies for " + buffer + " padding at end");
                        // Every insert goes at sizer, the end of the appended text, so all padding
                        // trails the last word.
                        for (int iu = 0; iu < buffer; iu++) {
                            sb.insert(sizer, charPaddingPlaceHolder);

                        }
                        line2 = sb.toString();
                        line2 = carriedFrontPadding + line2;
                        carriedFrontPadding = "";


                    }


                }

            } catch (ArithmeticException aex) {
                // This handles a single-word last line. buffer is computed from lastLineObj, which
                // may include front markers, while sb gets only the bare word, so
                // carriedFrontPadding restores them. For example, "  hi" with limit 6 gives buffer
                // 2, then "hi" plus two markers, prefixed with two front markers, for 6 chars.
                System.out.println("Entering here most likely due to having one word in the line");
                System.out.println("So the StringBuilder should be empty:<" + sb.toString() + ">");

                sb.append(token);
                buffer = lineLimit - lastLineObj.length();
                System.out.println(lastLineObj + "=> qualifies for " + buffer + " padding at end");
                for (int iu = 0; iu < buffer; iu++) {
                    sb.insert(sb.length(), charPaddingPlaceHolder);

                }
                line2 = sb.toString();
                line2 = carriedFrontPadding + line2;


            }


            System.out.println("completed line:" + line2);
            // Stores the last line after all completed lines, preserving their order.
            outputEntireColumn[row] = line2;
            row += 1;
            completedLength = line2.length();
            System.out.println("NEW LENGTH of line:" + completedLength);

        }

        // print out the whole justified paragraph in one go

        System.out.println("\n\n----THIS WILL PRINT ENTIRE TEXT--------------");
        System.out.println();
        System.out.println("------START JUSTIFICATION------");
        // Slots never filled are still null and are skipped.
        for (String eachJustifiedFormattedLine : outputEntireColumn) {
            if (eachJustifiedFormattedLine != null) {
                System.out.println(eachJustifiedFormattedLine);
            }
        }
        System.out.println("-------END JUSTIFICATION-------");
        System.out.println();

        // Repeats the legend after the column so the markers can be read right next to it.
        printKey(lineLimit, frontPaddingPlaceHolder, charPaddingPlaceHolder);
    }


    /**
     * Boolean.getBoolean is true only when the justification.plain system property equals "true",
     * ignoring case. The "*" comparison detects the fallback from installColour, in which the
     * markers are ordinary characters that may also appear in the text.
     */
    static void printKey(int lineLimit, String frontPaddingPlaceHolder,
                         String charPaddingPlaceHolder) {
        System.out.println("KEY: " + lineLimit + " line limit");
        System.out.println(frontPaddingPlaceHolder + " = Existing frontal whitespace");
        System.out.println(charPaddingPlaceHolder
                + " = Calculated formatting padding (including inter-word spacing)");
        boolean plainMode = Boolean.getBoolean("justification.plain");
        if (plainMode || frontPaddingPlaceHolder.equals("*")) {
            System.out.println("Plain output: genuine marker characters may be visually indistinguishable.");
        } else {
            System.out.println("Default colour = Original input characters");
        }
        System.out.println("Existing frontal whitespace is preserved on the first line only.");
        System.out.println("Existing inter-word spaces are normalised before justification.");
    }


    /**
     * Scans the Unicode Private Use Area from U+E000 to U+F8FF for the first two chars absent from
     * s and returns them as one-char strings, the front marker first. If fewer than two are free,
     * it writes a notice to standard error, returns the literal "*" and "·", and leaves System.out
     * unchanged.
     */
    static String[] installColour(String s) {
        char lowColour = 0, highColour = 0;
        for (char marker = 0xE000; marker <= 0xF8FF; marker++) {
            if (s.indexOf(marker) < 0) {
                // 0 can mean "not yet chosen" because the scan never yields char 0.
                if (lowColour == 0) {
                    lowColour = marker;
                } else {
                    highColour = marker;
                    break;
                }
            }
        }

        if (highColour == 0) {
            System.err.println("Colour unavailable: internal marker pool exhausted; using plain output.");
            return new String[]{"*", "\u00B7"};
        }
        char lo = lowColour;
        char hi = highColour;
        boolean plain = Boolean.getBoolean("justification.plain");
        PrintStream original = System.out;
        // The wrapper writes UTF-8 to the original stream with autoflush on. Only println(String)
        // is overridden, and every marker-bearing line in main goes through it.
        PrintStream redirected = new PrintStream(original, true, StandardCharsets.UTF_8) {
            @Override public void println(String line) {
                StringBuilder rendered = new StringBuilder();
                for (int pos = 0; pos < line.length(); pos++) {
                    char item = line.charAt(pos);
                    // Each marker renders as exactly one visible char, either '*' or '·', so
                    // displayed lines keep the widths computed in main.
                    if (item == lo || item == hi) {
                        // Unless plain mode is on, the char is wrapped in the ANSI escapes for
                        // bright yellow or bright blue, followed by the default-foreground reset.
                        if (!plain) rendered.append(item == lo ? "\u001B[93m" : "\u001B[94m");
                        rendered.append(item == lo ? '*' : '\u00B7');
                        if (!plain) rendered.append("\u001B[39m");
                    } else {
                        rendered.append(item);
                    }
                }
                original.println(rendered.toString());
            }
        };
        // From here on, every System.out.println(String) in main passes through the renderer.
        System.setOut(redirected);
        return new String[]{String.valueOf(lo), String.valueOf(hi)};
    }

}
