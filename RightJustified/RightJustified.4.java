import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.StringJoiner;
import java.util.StringTokenizer;

public class RightJustified {
    public static void main(String[] args) {
        // Introduction
        System.out.println("Welcome to Online IDE!! Happy Coding :)");

        System.out.println("------------------Right Justification--------------------");
        String text = new String(Base64.getDecoder().decode(args[0]), StandardCharsets.UTF_8);
        String temp = "";
        int nWidth = Integer.parseInt(args[1]);
        String SB = "";
        int running_word_count = 0;
        String paddedFirstWord = "";
        String lastLine = "";
        String extra_padding = "";
        int usedLength = 0;
        int flag = 1;
        int buffer = 0;
        String addtoNextLine = "";
        String whitespace = " ";
        int word_count_on_line = 0;
        int tempLength = 0;
        int lineLen = 0;
        int run = 0;
        String leading_whitespace = "";
        String leadingOriginal = "";
        String[] representation_chars = installColour(text); // displayed as "*" and "·"
        String leadingMarker = representation_chars[0];
        int leading_width = 0;
        /*
         * Text justification
         */

        String[] line_list = new String[1000];
        int i = 0;

        // Line justification templates
        // THIS IS USED TO SHOW THE FINAL JUSTIFIED STRING
        String padding_printout_char = representation_chars[1];

        StringJoiner x = new StringJoiner(whitespace);

        int a = 0;

        StringTokenizer tokenize = new StringTokenizer(text, " \t");
        // Token Processing will start until all tokens are processed
        String token = "";
        StringBuilder SBReceiver = new StringBuilder();
        String carriedWord = "";
        int lastIndex = 0;

        // Print everything to screen;
        System.out.println();
        System.out.println();
        printKey(nWidth, leadingMarker, padding_printout_char);
        System.out.println();
        System.out.println("Original Text:" + text + "\n");

        // Extract existing leading whitespace. In justified output, for example,
        // "    <tab>Original Text" is printed as 8 leading marker characters before
        // "Original Text".
        for (int pos = lastIndex; pos < text.length(); pos++) {
            char c = text.charAt(pos);
            if (c == ' ' || c == '\t') {
                int tabWidth = (c == '\t') ? (8 - (leading_width % 8)) : 1;
                leading_whitespace = leading_whitespace + leadingMarker.repeat(tabWidth);
                leading_width = leading_width + tabWidth;
            } else {
                // Stops when the first non-whitespace character is found
                int firstNonWhitespace = pos;
                break;
            }
        }

        // THIS WHILE LOOP WILL CONTINUE TILL ALL TOKENS ARE PROCESSED FROM THE
        // TOKENIZER
        while (tokenize.hasMoreTokens()) {
            if (carriedWord != "") {
                // token from last iteration of token exceeding the line limit before rolling
                // back
                SBReceiver.append(carriedWord);
                x.add(SBReceiver);
                carriedWord = "";
                SBReceiver.delete(0, SBReceiver.length());
                word_count_on_line++;
            }
            // Fetch the token
            token = tokenize.nextToken();
            String word = token.toString();
            int nextWordLength = word.length();

            /*
             * Check the condition whether the token being processed is the very first token
             * of the line
             */
            if (running_word_count == 0) {
                SBReceiver.append(leading_whitespace);
                SBReceiver.append(word);
                paddedFirstWord = leading_whitespace + word;
            }
            running_word_count++;

            /*
             * Check whether the current token being processed exceeds the actual line limit
             * of the final line (excluding frontal padding, with exception for the very
             * first).
             * Also the condition must do a safety check to ensure that any of the tokens
             * does not exceed the line limit of a line by itself without any line padding
             */
            if (nextWordLength + ((running_word_count == 1) ? leading_width : 0) > nWidth) {
                System.out.println(
                        "The following word cannot fit within the line limit of " + nWidth
                                + " characters, including any existing frontal whitespace:"
                                + token);

                System.out.println("This application does not split words across multiple lines.");
                System.exit(0); // Terminate the program
            }
            SBReceiver.delete(0, SBReceiver.length());

            if (running_word_count > 0) {
                SBReceiver.append(word);
            }
            String previousLine = x.toString();
            if (leading_whitespace == "") {
                // Add the new token to the StringJoiner because there is no leading padding
                x.add(SBReceiver);
            } else {
                System.out.println("Your existing frontal padding:" + leading_whitespace);
                x.add(paddedFirstWord);
                System.out.println("This is the token chosen:" + paddedFirstWord);
            }
            leadingOriginal = leading_whitespace;
            leading_whitespace = "";
            SBReceiver.delete(0, SBReceiver.length());

            // Check length of current line
            String currentLine = x.toString();
            int minLength = currentLine.length();
            word_count_on_line = word_count_on_line + 1;
            System.out
                    .println("Your line getting bigger:" + currentLine + "(" + minLength
                            + " chars inc white space)");
            System.out.println(
                    "Number of words in current line before checking its length: " + word_count_on_line);
            // Compare minLength with nWidth
            if (minLength == nWidth) {
                lastLine = currentLine;
                // Apply makeup of formatting padding for justification
               line_list[i] = currentLine.replace(whitespace, padding_printout_char);
                i++;
                minLength = lastLine.length();
                System.out.println("Completed line:" + currentLine);
                x = new StringJoiner(whitespace); // Reset StringJoiner
                word_count_on_line = 0; // Reset word count of current line
                extra_padding = ""; // Reset extra padding
                SBReceiver.delete(0, SBReceiver.length());
                addtoNextLine = ""; // Reset addtoNextLine
                token = ""; // Reset token
                System.out.println("NEW LENGTH of line:" + minLength);
            }

            // Check if minLength exceeds nWidth - if it does that means we have to rollback
            if (minLength > nWidth) {
                // Rolling back to the last stable line
                minLength = previousLine.length();
                System.out.println("Rolled back to(due to exceeding " +
                        nWidth + "):" + previousLine);
                System.out.println("Length rolled back line: " + minLength);

                // token from this iteration is stored here and will be added as the first in
                // next line upon completion of current line
                carriedWord = token;
                System.out.println("This word getting truncated:" + carriedWord);

                // The carried-forward word no longer counts towards the current line
                word_count_on_line = word_count_on_line - 1;
                buffer = nWidth - minLength;
                System.out.println("The current buffer is: " + buffer);
                System.out.println(
                        "Number of words to accommodate for: " + word_count_on_line + "(" + previousLine
                                + ")");
                System.out.println("Last word in tokenizer should be same as truncated word:" + token);
                System.out.println("Total word count: " + running_word_count);
                System.out.println(
                        "Word count after rollback: " + word_count_on_line + "(" + previousLine
                                + ")  " + minLength
                                + " chars");
                System.out.println("Value of temp:" + token);
                if (buffer >= 0) {

                    StringJoiner formattedJoiner = new StringJoiner(whitespace);
                    lastLine = "";

                    try {
                        if (buffer % (word_count_on_line - 1) == 0 && word_count_on_line > 1) {
                            System.out.println("CURRENT LENGTH of line: " + minLength);
                            System.out.println("Qualified for extra padding");
                            System.out.println(
                                    buffer + " extra padding in front of =>" + previousLine);
                            for (int w = buffer; w > 0; w--) {
                                extra_padding = extra_padding + padding_printout_char;
                            }
                            System.out.println(
                                    "It will now process truncated string with extra padding: " + buffer
                                            + " in front of =>" + previousLine);

                            StringTokenizer tempTokenizer = new StringTokenizer(previousLine, whitespace);

                            while (tempTokenizer.hasMoreTokens()) {
                                formattedJoiner.add(tempTokenizer.nextToken());

                                System.out
                                        .println("Your line getting bigger:" + formattedJoiner.toString() + "("
                                                + (formattedJoiner.toString().length()) + " chars inc white space)");
                                SBReceiver.append(formattedJoiner.toString().replace(whitespace, padding_printout_char));
                                SBReceiver.insert(0, extra_padding);
                                lastLine = SBReceiver.toString();
                                SBReceiver.delete(0, SBReceiver.length());
                            }

                            System.out.println("NEW LENGTH of line after formatting: " + lastLine.length());

                        } else {
                            if (token != "") {

                                System.out.println(previousLine + "=> qualifies for " +
                                        buffer + " padding in front");
                                SBReceiver.append(
                                        previousLine.replace(whitespace, padding_printout_char));
                                System.out.println("CURRENT LENGTH of line: " + minLength);

                                for (int w = buffer; w > 0; w--) {
                                    SBReceiver.insert(0, padding_printout_char);
                                }
                                lastLine = leadingOriginal + SBReceiver.toString();
                                leadingOriginal = "";
                                lineLen = lastLine.length();
                                System.out.println("NEW LENGTH of line after formatting: " + lineLen);
                                formattedJoiner.add(token);
                            }
                        }
                    } catch (ArithmeticException err2) {
                        if (token != "") {
                            // Reached when only one word remains on the line (division by zero)
                            System.out.println(previousLine + "=> qualifies for " +
                                    buffer + " padding in front");
                            SBReceiver.append(
                                    previousLine.replace(whitespace, padding_printout_char));
                            System.out.println("CURRENT LENGTH of line: " + minLength);

                            for (int w = buffer; w > 0; w--) {
                                SBReceiver.insert(0, padding_printout_char);
                            }
                            lastLine = leadingOriginal + SBReceiver.toString();
                            leadingOriginal = "";
                            lineLen = lastLine.length();
                            System.out.println("NEW LENGTH of line after formatting: " + lineLen);
                            formattedJoiner.add(token);
                        }
                    }

                    System.out.println("Completed line:" + lastLine);
                    x = new StringJoiner(whitespace); // Reset StringJoiner
                    word_count_on_line = 0; // Reset word count of current line
                    extra_padding = ""; // Reset extra padding
                    SBReceiver.delete(0, SBReceiver.length());

                    line_list[i] = lastLine;
                    i++;

                    System.out.println("This word will be carried over to next line:" + carriedWord + "\n");

                }
            }

        }

        String lastNotCompletedLine = x.toString();
        System.out.println("Last token processed:" + (token.isEmpty() ? "<>" : token));
        System.out.println("------Currently in last line:" + (lastNotCompletedLine.isEmpty() ? "<>" :
                lastNotCompletedLine));
        System.out.println("---------------------------");
        if (lastNotCompletedLine.isEmpty()) {
            lastNotCompletedLine = token;
        }

        System.out.println("Finally completing the last line:" + (lastNotCompletedLine.isEmpty() ? "<>"
                : lastNotCompletedLine));

        lineLen = lastNotCompletedLine.length();


        if (token != "") {
            try {

                if (!(tokenize.hasMoreTokens())) {
                    if (word_count_on_line == 0 && running_word_count > 0) {
                        word_count_on_line = word_count_on_line + 1;
                    }
                    System.out
                            .println(
                                    "Left over StringJoiner: " + word_count_on_line + " word(s)" +
                                            " =>"
                                            + lastNotCompletedLine + "(" + lineLen
                                            + " chars inc white space)");
                    System.out.println("Total running words: " + running_word_count);
                    buffer = nWidth - lineLen;
                    System.out.println("Buffer is: " + buffer);

                    if (buffer % (word_count_on_line - 1) == 0 && word_count_on_line > 1) {
                        System.out.println(
                                "It will now process the string with extra padding: " + buffer
                                        + " in front of =>"
                                        + lastNotCompletedLine);

                        if (buffer > 0) {
                            for (int w = buffer; w > 0; w--) {
                                extra_padding = extra_padding + padding_printout_char;
                            }
                        }

                        StringTokenizer tempTokenizer = new StringTokenizer(lastNotCompletedLine,
                                whitespace);
                        StringJoiner formattedJoiner = new StringJoiner(whitespace);
                        while (tempTokenizer.hasMoreTokens()) {
                            formattedJoiner.add(tempTokenizer.nextToken());

                            System.out.println("your line getting bigger:" + (formattedJoiner.toString()) +
                                    "(" +
                                    (formattedJoiner.toString().length()) +
                                    " chars inc white space will NOT exceed " + nWidth + ")");
                        }

                        if (flag == 1) {
                            SBReceiver.append(
                                    formattedJoiner.toString().replace(whitespace, padding_printout_char));
                            SBReceiver.insert(0, extra_padding);
                            lastLine = SBReceiver.toString();
                            int padCount = 0;
                        }

                    }

                    else if (running_word_count > 0) {
                        System.out.println("Final line awaiting padding:" + lastNotCompletedLine);
                        System.out.println("CURRENT LENGTH of line: " + lineLen);
                        SBReceiver.append(
                                lastNotCompletedLine.replace(whitespace, padding_printout_char));
                        System.out.println(lastNotCompletedLine + "=> qualifies for " + (buffer)
                                + " padding in front");
                        for (int w = buffer; w > 0; w--) {
                            SBReceiver.insert(0, padding_printout_char);
                        }
                        lastLine = leadingOriginal + SBReceiver.toString();
                        leadingOriginal = "";
                    }

                }
            } catch (ArithmeticException err1) {
                System.out.println("Entering here most likely due to having one word in the line");
                System.out.println("So the StringBuilder should be empty:<" + SBReceiver.toString() + ">");
                SBReceiver.append(token);
                buffer = nWidth - lastNotCompletedLine.length();
                System.out.println(lastNotCompletedLine +
                        "=> qualifies for " +
                        (buffer) + " padding in front");
                for (int w = buffer; w > 0; w--) {
                    SBReceiver.insert(0, padding_printout_char);
                }
                lastLine = leadingOriginal + SBReceiver.toString();
                String temp2 = "";
            }
            String finalLine = lastLine;
            lineLen = finalLine.length();
            System.out.println("completed line:" + finalLine);
            line_list[i] = finalLine;
            i++;
            System.out.println("NEW LENGTH of line:" + lineLen);

        }

        System.out.println("\n\n----THIS WILL PRINT ENTIRE TEXT--------------");
        // Print the justified text
        System.out.println();

        /****************** JUSTIFIED TEXT STARTS ***********************/
        System.out.println("------START JUSTIFICATION------");

        for (String str : line_list) {
            if (str != null)
                System.out.println(str);
        }
        System.out.println("-------END JUSTIFICATION-------");
        System.out.println();
        printKey(nWidth, leadingMarker, padding_printout_char);
        /****************** JUSTIFIED TEXT ENDS ***********************/

    }

    static void printKey(int nWidth, String leadingMarker, String paddingMarker) {
        System.out.println("KEY: " + nWidth + " line limit");
        System.out.println(leadingMarker + " = Existing frontal whitespace");
        System.out.println(paddingMarker + " = Calculated formatting padding (including inter-word spacing)");
        System.out.println(
                (Boolean.getBoolean("justification.plain") || leadingMarker.equals("*"))
                        ? "Plain output: genuine marker characters may be visually indistinguishable."
                        : "Default colour = Original input characters");
        System.out.println("Existing frontal whitespace is preserved on the first line only.");
        System.out.println("Existing inter-word spaces are normalised before justification.");
    }

    static String[] installColour(String text) {
        // Use private-use characters unlikely to occur in ordinary text, preferring
        // adjacent runtime-calculated code points and avoiding every character that
        // already appears in the runtime argument.
        char leading = '\u0000';
        char padding = '\u0000';
        for (char candidate = '\uE000'; candidate <= '\uF8FF'; candidate++) {
            if (text.indexOf(candidate) >= 0)
                continue;
            if (leading == '\u0000') {
                leading = candidate;
            } else {
                padding = candidate;
                break;
            }
        }
        if (padding == '\u0000') {
            System.err.println("Colour unavailable: internal marker pool exhausted; using plain output.");
            return new String[] { "*", "·" };
        }

        final char leadingMarker = leading;
        final char paddingMarker = padding;
        final boolean plain = Boolean.getBoolean("justification.plain");
        final PrintStream stdout = System.out;
        System.setOut(new PrintStream(stdout, true, StandardCharsets.UTF_8) {
            @Override
            public void println(String line) {
                StringBuilder rendered = new StringBuilder();
                for (int i = 0; i < line.length(); i++) {
                    char c = line.charAt(i);
                    if (c == leadingMarker || c == paddingMarker) {
                        if (!plain)
                            rendered.append(c == leadingMarker ? "\u001B[93m" : "\u001B[94m");
                        rendered.append(c == leadingMarker ? '*' : '·');
                        if (!plain)
                            rendered.append("\u001B[39m");
                    } else {
                        rendered.append(c);
                    }
                }
                stdout.println(rendered.toString());
            }
        });
        return new String[] { String.valueOf(leadingMarker), String.valueOf(paddingMarker) };
    }
}
