/*
 * Centre-justifies a fixed text into lines no wider than lineLimit and prints each step along with
 * the finished block. main splits the input on spaces and adds words to a StringJoiner until the
 * line reaches or passes the limit. When a word overflows, the line rolls back to its previous
 * state, the word carries over, and the rolled-back line is padded. The padding runs through
 * createCentrePadding and then applyCentrePadding, which share the static buffer,
 * halfExtraPaddingBetweenWords, evenBuffer, totalExtraPaddingBetweenWords and the builder sb.
 * installColour must run before any output that contains markers, because it picks the two marker
 * characters and replaces System.out with a stream that renders them.
 */
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.StringJoiner;
import java.util.StringTokenizer;

public class CentreJustified {
  /**
   * Maximum line width in characters, with every marker counted as one character.
   */
  static int lineLimit = 16;
  static int whiteSpace = 0;

  /**
   * Free width of the line being padded, which is lineLimit minus the line's length; main sets it
   * before every createCentrePadding call.
   */
  static int buffer = 0;
  /**
   * Number of padding markers applyCentrePadding adds on each side of sb.
   */
  static int halfExtraPaddingBetweenWords = 0;
  /**
   * Set by createCentrePadding and cleared by applyCentrePadding, so every apply must follow its
   * own create.
   */
  static boolean evenBuffer = false;
  /**
   * main overwrites this with the padding marker returned by installColour.
   */
  static String paddingTest = "·";
  static int lengthLastLine = 0;
  /**
   * Shared scratch builder: main loads a line into it, applyCentrePadding grows it in place, and
   * main clears it between uses.
   */
  static StringBuilder sb = new StringBuilder();

  static String lineBeforeLastWord = "";
  /**
   * A value of 1 means a buffer of exactly one, which gets a single marker at the end;
   * applyCentrePadding sets it back to 0.
   */
  static int totalExtraPaddingBetweenWords = 0;

  /**
   * Splits buffer into per-side counts: buffer 6 gives 3 per side with evenBuffer set; buffer 5
   * gives 2 per side, and apply adds the odd one at the end; buffer 1 takes the last branch. A
   * negative odd buffer also lands in the last branch, since its remainder is -1.
   */
  public static void createCentrePadding() {

    whiteSpace = buffer;

    if (buffer % 2 == 0) {
      halfExtraPaddingBetweenWords = whiteSpace / 2;
      evenBuffer = true;
    } else if (
      buffer > 1
    ) //odd buffer: the extra character goes at the end of the line
     {
      halfExtraPaddingBetweenWords = (whiteSpace - 1) / 2;
    } else {
      totalExtraPaddingBetweenWords = 1;
    }
  }

  /**
   * Grows sb symmetrically from the counts createCentrePadding left and prints the builder after
   * each step. For buffer 5 it adds 2 markers at the front and 3 at the end, which matches the
   * buffer/2 and buffer - buffer/2 that main prints.
   */
  public static void applyCentrePadding(int length) {
    if (evenBuffer) {
      for (int n = 0; n < halfExtraPaddingBetweenWords; n++) {
        sb.insert(0, paddingTest);
        sb.insert(sb.length(), paddingTest);
        System.out.println(
          "Your line getting bigger:" +
          sb.toString() +
          "(" +
          sb.length() +
          " chars inc white space will NOT exceed " +
          lineLimit +
          ")"
        );
      }
    } else if (totalExtraPaddingBetweenWords == 1) {
      sb.insert(sb.length(), paddingTest);
      System.out.println(
        "Your line getting bigger:" +
        sb.toString() +
        "(" +
        sb.length() +
        " chars inc white space will NOT exceed " +
        lineLimit +
        ")"
      );
      // Cleared so that a later call with a larger buffer does not take this branch.
      totalExtraPaddingBetweenWords = 0;
    } else {
      for (int n = 0; n < halfExtraPaddingBetweenWords; n++) {
        sb.insert(0, paddingTest);
        sb.insert(sb.length(), paddingTest);
        System.out.println(
          "Your line getting bigger:" +
          sb.toString() +
          "(" +
          sb.length() +
          " chars inc white space will NOT exceed " +
          lineLimit +
          ")"
        );
      }
      // The odd leftover character always goes at the end of the line.
      sb.insert(sb.length(), paddingTest);
      System.out.println(
        "Your line getting bigger:" +
        sb.toString() +
        "(" +
        sb.length() +
        " chars inc white space will NOT exceed " +
        lineLimit +
        ")"
      );
    }
    evenBuffer = false; //reset
  }

  public static void main(String args[]) {
    System.out.println("Welcome to Online IDE!! Happy Coding :)");
    System.out.println(
      "------------------Centre Justification--------------------"
    );

    //correct justification means they should be all aligned up in the printed output
    String fixedText = "test· test";

    String s36 = "";
    String carriedFront = "";
    int workingWordCount = 0;
    int totalWords = 0;
    String top = "";
    String paddedFirstWord = "";
    int workingSpaces = 0;
    boolean startFlag = true;
    String carriedWord = "";
    String space = " ";
    int temp = 0;
    int temp2 = 0;
    int startCount = 0;
    String startOfLine = "";
    String stringWhiteSpaceGet = "";
    String qs = fixedText;

    // Must run before the first println that contains a marker, because it also swaps System.out
    // for the rendering stream.
    String[] markers = installColour(qs);

    String startChar = markers[0];
    paddingTest = markers[1];

    int frontWidth = 0;

    String[] completedLines = new String[1000]; //hopefully enough...!!
    int workingIndex = 0;
    // Holds the words of the current line joined by single spaces; its length is what gets
    // compared with lineLimit.
    StringJoiner sj = new StringJoiner(space);
    int lineCounterLeftOver = 0;

    StringTokenizer st = new StringTokenizer(qs, space);
    String temp3 = "";
    String endWords = "";
    System.out.println();
    System.out.println();
    printKey(lineLimit, startChar, paddingTest);
    System.out.println(
      "Centre justification rule: Calculated padding is split equally wherever possible."
    );
    System.out.println(
      "When calculated padding is odd, the extra character is placed at the end of the line."
    );
    System.out.println();

    System.out.println("Original Text:" + qs + "\n");

    // Turns each leading space into one startChar marker and counts them in frontWidth. For
    // example, "  ab" gives two markers and frontWidth 2.
    for (int n = startCount; n < qs.length(); n++) {
      if (qs.charAt(n) == space.charAt(0)) //myCharacter ==' '
       {
        startOfLine = startOfLine + startChar;
        frontWidth++;
      } else {
        temp = n;
        break;
      }
    }
    // StringTokenizer skips runs of spaces, so repeated spaces between words collapse to the
    // single space sj joins with.
    while (st.hasMoreTokens()) {
      // A word carried over from an overflowed line opens the new line before the current token is
      // added.
      if (carriedWord != "") {
        sb.append(carriedWord);
        sj.add(sb);
        carriedWord = "";
        sb.delete(0, sb.length());
        workingWordCount++;
      }
      temp3 = st.nextToken();
      String currentToken = temp3.toString();
      int tokenLen = currentToken.length();

      // Only the first token gets the leading markers; paddedFirstWord keeps that prefixed form for
      // adding to sj.
      if (totalWords == 0) {
        sb.append(startOfLine); // start
        sb.append(currentToken);
        paddedFirstWord = startOfLine + currentToken;
      }

      totalWords++;

      // Only the first word counts the leading whitespace. With limit 16, two leading spaces and a
      // 15-letter first word give 17 > 16, and the program exits with status 0.
      if (
        tokenLen + (totalWords == 1 ? frontWidth : 0) > lineLimit
      ) //if the word, or start of word itself is larger than the limit, then error
       {
        System.out.println(
          "The following word cannot fit within the line limit of " +
          lineLimit +
          " characters, including any existing frontal whitespace:" +
          temp3
        );
        System.out.println(
          "This application does not split words across multiple lines."
        );
        System.exit(0);
      }

      sb.delete(0, sb.length()); //resetting as doing concatenation on the length anyhow
      if (totalWords > 0) {
        sb.append(currentToken); //always true after the increment above
      }

      // Saved so that an overflow can fall back to the line without this word.
      lineBeforeLastWord = sj.toString(); //line as it was before this word
      // startOfLine is non-empty only while the first token is handled, because it is cleared just
      // below, so only the first line keeps its leading whitespace.
      if (startOfLine == "") sj.add(sb);
     else {
        System.out.println("Your existing frontal padding:" + startOfLine);
        sj.add(paddedFirstWord);
        System.out.println("This is the token chosen:" + paddedFirstWord);
      }

      // carriedFront holds the prefix only during the first token's pass and is empty on every
      // later pass.
      carriedFront = startOfLine;
      startOfLine = "";
      sb.delete(0, sb.length()); //resetting the stringbuilder ready for next word
      String finalStr = sj.toString();

      int diff = finalStr.length();

      workingWordCount++;
      System.out.println(
        "Your line getting bigger:" +
        finalStr +
        "(" +
        diff +
        " chars inc white space)"
      );

      System.out.println(
        "Number of words in current line before checking its length: " +
        workingWordCount
      );

      // Exact fit: the line is stored unpadded and sj restarts, so the next token opens a fresh
      // line.
      if (diff == lineLimit) {
        String limitNumLine = finalStr;
        completedLines[workingIndex] =
          limitNumLine.replace(space, paddingTest); //hiding the stray whitespace in last full line
        workingIndex++;
        int x = limitNumLine.length();
        System.out.println("Completed line:" + finalStr);
        sj = new StringJoiner(space);
        workingWordCount = 0;
        startOfLine = "";
        sb.delete(0, sb.length());
        limitNumLine = "";
        temp3 = "";
      System.out.println("NEW LENGTH of line:" + x);
      }

      // Lines that reach the limit are flushed at once, and a lone word is checked against the
      // limit, so the rolled-back line is shorter than lineLimit. Example: "aaaa bbbb cccc" is 14
      // characters, adding "dddd" makes 19, so the line rolls back to 14 with buffer 2 and "dddd"
      // carries over.
      if (diff > lineLimit) //greater
       {
        endWords = lineBeforeLastWord;
        int rolledBackLength = endWords.length();
        System.out.println(
          "Rolled back to(due to exceeding " +
          lineLimit +
          "):" +
          endWords
        );
        System.out.println("Length rolled back line: " + rolledBackLength);
        carriedWord = currentToken; //carried over to the next line
        System.out.println("This word getting truncated:" + carriedWord);
        // The count included the overflowing word, which now belongs to the next line.
        workingWordCount--;
        buffer = lineLimit - rolledBackLength;
        System.out.println("The current buffer is: " + buffer);
        System.out.println(
          "Number of words to accommodate for: " +
          workingWordCount +
          "(" +
          endWords +
          ")"
        );
        System.out.println(
          "Last word in tokenizer should be same as truncated word:" + temp3
        );
        System.out.println("Total word count: " + totalWords);
        System.out.println(
          "Word count after rollback: " +
          workingWordCount +
          "(" +
          endWords +
          ")  " +
          rolledBackLength +
          " chars"
        );

        System.out.println("Value of temp:" + temp3);

        if (buffer >= 0) {
          String stringWhiteSpaceGetX = "";
          StringJoiner sj2 = new StringJoiner(space);

          String line = "";

          try //division by zero when the line holds a single word
          {
            // With one word, workingWordCount - 1 is 0, so the modulo throws before the && test
            // and the catch handles it. With 3 words, buffer 4 gives 4 % 2 == 0 and takes this
            // branch, while buffer 5 takes the next one.
            if (buffer % (workingWordCount - 1) == 0 && workingWordCount > 1) //division by zero is caught below
             {
              createCentrePadding();
              System.out.println("CURRENT LENGTH of line: " + rolledBackLength);

              System.out.println("Qualified for extra padding");
              System.out.println(
                endWords +
                "=> qualifies for " +
                buffer /
                2 +
                " additional padding at front and " +
                (buffer - buffer / 2) +
                " at end"
              );

              StringTokenizer st2 = new StringTokenizer(endWords, space);

              // Rebuilds the line one word at a time, padding the prefix built so far and then
              // clearing sb, so only the last pass, which holds every word, survives in line.
              while (st2.hasMoreTokens()) {
                sj2.add(st2.nextToken());
                stringWhiteSpaceGetX = sj2.toString();
                String swpR = stringWhiteSpaceGetX.replace(space, paddingTest);
                sb.append(swpR);

                createCentrePadding();
                applyCentrePadding(stringWhiteSpaceGetX.length());
                line = sb.toString();
                sb.delete(0, sb.length());
              }
              System.out.println(
                "NEW LENGTH of line after formatting: " + line.length()
              );
            } else if (temp3 != "") {
              // Pads the whole rolled-back line in one pass; temp3 here is the overflowing token.
              createCentrePadding();
              whiteSpace = buffer; //weird duplication here chaps

              System.out.println(
                endWords +
                "=> qualifies for " +
                buffer /
                2 +
                " additional padding at front and " +
                (buffer - buffer / 2) +
                " at end"
              );
              String sio = endWords;

              sb.append(sio.replace(space, paddingTest)); //copies whole line over with padding between words
              System.out.println("CURRENT LENGTH of line: " + rolledBackLength);
              applyCentrePadding(rolledBackLength);
              // carriedFront is empty here because an overflow cannot occur on the first token, so
              // line is just the padded builder.
              line = carriedFront + sb.toString();
              carriedFront = "";
              int x = line.length();

              System.out.println("NEW LENGTH of line after formatting: " + x);
              sj2.add(temp3);
            }
          }
          catch(ArithmeticException ae) {
            //single word on the line
            if (temp3 != "") {
              // A single word on the line gets the same front and end split of buffer.
              whiteSpace = buffer; //weird duplication here chaps

              System.out.println(
                endWords +
                "=> qualifies for " +
                buffer /
                2 +
                " additional padding at front and " +
                (buffer - buffer / 2) +
                " at end"
              );
              String sio = endWords;

              sb.append(sio.replace(space, paddingTest)); //copies whole line over with padding between words
              System.out.println("CURRENT LENGTH of line: " + rolledBackLength);
              createCentrePadding();
              applyCentrePadding(rolledBackLength);
              line = carriedFront + sb.toString();
              carriedFront = "";
              int x = line.length();

              System.out.println("NEW LENGTH of line after formatting: " + x);
              sj2.add(temp3);
            }
          }

          System.out.println("Completed line:" + line);

          // Starts the next line empty; the carried word enters it through carriedWord on the
          // next iteration.
          sj = new StringJoiner(space);
          workingWordCount = 0;
          startOfLine = "";
          sb.delete(0, sb.length());
          completedLines[workingIndex] = line; //refer by index
          workingIndex++;
          System.out.println(
            "This word will be carried over to next line:" + temp3 + "\n"
          );
        } //endif buffer >=0
      }
    }

    // Words not yet flushed. This is empty when the last line filled exactly, or when the last
    // token overflowed, in which case that word is only in temp3.
    String finalStartOfLine = sj.toString();
    System.out.println(
      "Last token processed:" + (temp3.isEmpty() ? "<>" : temp3)
    );

    System.out.println(
      "---Currently in last line:" +
      (finalStartOfLine.isEmpty() ? "<>" : finalStartOfLine)
    );
    System.out.println("---------------------------");

    // Covers the case where the final token overflowed and carried over alone.
    if (finalStartOfLine.isEmpty()) finalStartOfLine = temp3;

    System.out.println(
      "Finally completing the last line:" +
      (finalStartOfLine.isEmpty() ? "<>" : finalStartOfLine)
    );
    lengthLastLine = finalStartOfLine.length();

    // temp3 is emptied only by an exact-fit flush, so this skips the tail when the last line was
    // already stored.
    if (temp3 != "") {
      String line = "";
      try {
        if (!st.hasMoreTokens())
         {
          // A lone carried word leaves the count at 0; raising it to 1 makes the modulo below
          // divide by zero and routes the word to the catch.
          if (workingWordCount == 0 && totalWords > 0)
            workingWordCount++; //a single carried-over word still counts as one

          System.out.println(
            "Left over StringJoiner: " +
            workingWordCount +
            " word(s) =>" +
            finalStartOfLine +
            "(" +
            lengthLastLine +
            " chars inc white space)"
          );

          System.out.println("Total running words: " + totalWords);
          buffer = lineLimit - lengthLastLine;
          System.out.println("Buffer is: " + buffer);

          // Example, the built-in input "test· test": the final line is 10 characters with 2
          // words, so buffer is 6 and 6 % 1 == 0, and 3 markers on each side bring it to 16.
          if (buffer % (workingWordCount - 1) == 0 && workingWordCount > 1) //division by zero is caught below
           {
            createCentrePadding();
            System.out.println(
              finalStartOfLine +
              "=> qualifies for " +
              buffer /
              2 +
              " additional padding at front and " +
              (buffer - buffer / 2) +
              " at end"
            );
            StringTokenizer st2 = new StringTokenizer(finalStartOfLine, space);
            StringJoiner sj2 = new StringJoiner(space);
            while (st2.hasMoreTokens()) {
              sj2.add(st2.nextToken());
            }

            sb.delete(0, sb.length()); // delete sb is it has line minus word
            if (startFlag) {
              String stringWhiteSpaceGetY = sj2.toString();
              String swpR = stringWhiteSpaceGetY.replace(space, paddingTest);
              sb.append(swpR);

              String sio = sj2.toString();
              createCentrePadding();
              applyCentrePadding(sio.length());

              int i = 0;
              line = sb.toString();
            }
          } else if (totalWords > 0) {
            System.out.println("Final line awaiting padding:" + finalStartOfLine);
            System.out.println("CURRENT LENGTH of line: " + lengthLastLine);
            sb.append(finalStartOfLine.replace(space, paddingTest)); //copies whole line over
            System.out.println(
              finalStartOfLine +
              "=> qualifies for " +
              buffer /
              2 +
              " additional padding at front and " +
              (buffer - buffer / 2) +
              " at end"
            );
            createCentrePadding();
            applyCentrePadding(lengthLastLine);
            line = carriedFront + sb.toString();
            carriedFront = "";
          }
        }
      }
      catch (ArithmeticException ae){
        // Reached when only one word remains.
        System.out.println("Entering here most likely due to having one word in the line");
        System.out.println("So the StringBuilder should be empty:<"+sb.toString()+">");
        sb.append(temp3);
        lengthLastLine = finalStartOfLine.length();
        buffer = lineLimit - lengthLastLine;
        System.out.println(finalStartOfLine+"=> qualifies for "+(buffer/2)+" additional padding at front and "+(buffer-(buffer/2))+" at end");
        createCentrePadding();
        applyCentrePadding(lengthLastLine);
        // carriedFront is non-empty only when the whole input was one token, and sb holds that
        // token without its prefix. For "  ab", buffer is 12, so 6 markers go on each side of
        // "ab", and the 2 leading markers make 16.
        line = carriedFront + sb.toString();
        carriedFront = "";
      }
      int x = line.length();
      System.out.println("completed line:" + line);
      completedLines[workingIndex] = line;
      workingIndex++;
      System.out.println("NEW LENGTH of line:" + x);
    }

    System.out.println("\n\n----THIS WILL PRINT ENTIRE TEXT--------------");

    System.out.println();
    System.out.println("------START JUSTIFICATION------");
    // Unused slots are null and get skipped.
    for (String linex : completedLines) {
      if (linex == null) continue;
      System.out.println(linex);
    }
    System.out.println("-------END JUSTIFICATION-------");

    System.out.println();
    printKey(lineLimit, startChar, paddingTest);
  };

  /**
   * Prints the legend. The third line warns when markers fall back to plain '*' and '·', which can
   * match those same characters in the input, as in the built-in text.
   */
  static void printKey(int limit, String indicator, String padding) {
    System.out.println("KEY: " + limit + " line limit");
     System.out.println(indicator + " = Existing frontal whitespace");
     System.out.println(padding + " = Calculated formatting padding (including inter-word spacing)");
    // Boolean.getBoolean is true only if the system property exists and equals "true", ignoring
    // case.
    System.out.println(
      Boolean.getBoolean("justification.plain") || indicator.equals("*")
        ? "Plain output: genuine marker characters may be visually indistinguishable."
        : "Default colour = Original input characters"
    );
    System.out.println("Existing frontal whitespace is preserved on the first line only.");
    System.out.println("Existing inter-word spaces are normalised before justification.");
  }

  /**
   * Returns the leading-whitespace marker at index 0 and the padding marker at index 1.
   */
  static String[] installColour(String input) {
    char whitespaceMarker = '\0';
    char paddingMarker = '\0';
    // Takes the first two Unicode Private Use Area characters that are absent from the input, so
    // neither marker can be confused with input text.
    for (char candidate = '\uE000'; candidate <= '\uF8FF'; candidate++) {
      if (input.indexOf(candidate) >= 0) {
        continue;
      }
      if (whitespaceMarker == '\0') {
        whitespaceMarker = candidate;
      } else {
        paddingMarker = candidate;
        break;
      }
    }
    // If fewer than two free characters are found, the plain markers are returned and System.out
    // is left unchanged.
    if (paddingMarker == '\0') {
      System.err.println(
        "Colour unavailable: internal marker pool exhausted; using plain output."
      );
      return new String[] { "*", "·" };
    }
    final char markerA = whitespaceMarker;
    final char markerB = paddingMarker;
    final boolean plain = Boolean.getBoolean("justification.plain");
    final PrintStream original = System.out;
    // Only println(String) is overridden; other print calls pass through unchanged. Each marker
    // prints as '*' or '·', wrapped in an ANSI colour code and a default-colour reset unless plain
    // output was requested.
    PrintStream chosen = new PrintStream(original, true, StandardCharsets.UTF_8) {
      @Override
      public void println(String x) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < x.length(); i++) {
          char ch = x.charAt(i);
          if (ch == markerA || ch == markerB) {
            if (!plain) {
              out.append(ch == markerA ? "\u001B[93m" : "\u001B[94m");
            }
            out.append(ch == markerA ? '*' : '·');
            if (!plain) {
              out.append("\u001B[39m");
            }
          } else {
            out.append(ch);
          }
        }
        original.println(out.toString());
      }
    };
    // From here on, every System.out.println(String) in the class goes through this wrapper.
    System.setOut(chosen);
    return new String[] { String.valueOf(markerA), String.valueOf(markerB) };
  }
}
