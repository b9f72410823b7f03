/*
 * Left-justifies a fixed sample text into lines of at most 16 columns and prints a trace of each
 * step followed by the finished lines. installColour runs first: it picks two private-use
 * characters that do not occur in the text and replaces System.out with a stream that prints them
 * as coloured '*' and '·' symbols. main then keeps any leading whitespace for the first line,
 * packs the words greedily into a StringJoiner, and rolls back the last word whenever a line
 * overflows. The rolled-back word is carried to the next line. Each closed line gets its spaces
 * shown as the padding marker and trailing padding up to the limit, and it is stored in
 * completedLines for the final printout. printKey prints the legend before and after.
 */
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.StringJoiner;
import java.util.StringTokenizer;

public class LeftJustified {

  public static void main(String[] args) {
    // These two lines go through the original System.out, because the marker-translating stream is
    // only installed by installColour below.
    System.out.println("Welcome to Online IDE!! Happy Coding :)");
    System.out.println("------------------Left Justification--------------------");
    int maxLineLength = 16;//line limit, including existing frontal whitespace
    int wordCount = 0;
    int flag = 1;
    int buffer, accum = 0;
    String carriedWord = "";
    String completedLine = "";
    String newLine = "";
    String bufferStr = "";

    //Text to be processed
    String text = "A B C D E F G";

    String carriedFront = "";
    String tabStart = "";

    // Must run before any output that contains markers: index 0 marks frontal whitespace and index
    // 1 marks padding and inter-word spaces.
    String [] markers = installColour(text);
    String tabMarker = markers[0];
    int tabStartLen = 0;
    //store formatted text

    String[] completedLines = new String[1000];

    String colourSpace = markers[1];

    StringJoiner sj = new StringJoiner(" ");
    int i = 0;

    StringTokenizer st = new StringTokenizer(text, " \t"); //allow for spaces or tabs as delimiters

    String s = "";
    StringBuilder sb = new StringBuilder();
    System.out.println();

    System.out.println();
    printKey(maxLineLength, tabMarker, colourSpace);

    System.out.println();
    System.out.println("Original Text:"+text+"\n");

    int idx = 0;

    // measure the existing frontal whitespace, expanding tabs to the next multiple of 8
    for (int pos = idx; pos < text.length(); pos++) {
      char c = text.charAt(pos);
      if (c == ' ' || c == '\t') {        
        int inc = c == '\t' ? 8 - (tabStartLen % 8) : 1;
        tabStart += tabMarker.repeat(inc);
        tabStartLen += inc;
      } else {
        idx = pos;
        break;
      }
    }

    while (st.hasMoreTokens()) {

      // A word rolled back from the previous line is added first, so it opens the new line ahead
      // of the token read next.
      if (carriedWord != ""){ //if we have a stray token left over
        sb.append(carriedWord);
        sj.add(sb);                 
        carriedWord = "";    
        sb.delete(0, sb.length());//reset stringbuilder
        accum++;        //increase the line's word count
        
      }

      s = st.nextToken();
      String word = s.toString();
      wordCount++; //total words for padding

      int tokenLength = word.length();

      // The placeholder added to sb here is discarded at the reset below; only newLine carries the
      // prefixed first word forward.
      if (wordCount == 1){
        sb.append(tabStart);    
        sb.append(word); //placeholder for sj. Delete sb thereafter
        newLine = tabStart + word;
      }


      if (wordCount == 1){ //frontal whitespace only counts towards the first word
        tabStartLen = tabStartLen;
      }else{
        // From the second word on, the prefix no longer counts, so the fit check below measures
        // the bare token only.
        tabStartLen = 0;
      }
      //This block checks for single token's malformation 
      if (tokenLength + tabStartLen > maxLineLength) { //if longer than the buffer, abort and exit
        System.out.println("The following word cannot fit within the line limit of "+ maxLineLength + " characters, including any existing frontal whitespace:" + s);
        System.out.println("This application does not split words across multiple lines.");
        System.exit(0);
      }
      sb.delete(0, sb.length());//reset stringbuilder
      if (wordCount > 0)
        sb.append(word);

      // The line as it stood before this word; if adding the word overflows, this text becomes the
      // completed line.
      String rollBack = sj.toString(); //string equivalence needed in case we need to rollback on the linelength if exceeded
      //Assign the word to sj if there is no frontal padding, else use the word concatenated with the padding
      if (tabStart == ""){
        sj.add(sb);
      }else {
        System.out.println("Your existing frontal padding:"+tabStart);
        sj.add(newLine);
        System.out.println("This is the token chosen:"+newLine);  
      }

      // carriedFront keeps the prefix after tabStart is cleared; it is cleared again once a padded
      // line has used it.
      carriedFront = tabStart;
      
      tabStart = "";
      sb.delete(0, sb.length()); //reset StringBuilder
      String lineSoFar = sj.toString();

      // Marker characters count one each, so an expanded tab counts as its full column width.
      int length = lineSoFar.length();

      accum++;

      System.out.println("Your line getting bigger:"+lineSoFar + "("+length + " chars inc white space)");

      System.out.println("Number of words in current line before checking its length: "+accum);

      // An exact fit closes the line with no padding. Clearing s makes the last-line block skip
      // when this was the final token, since no partial line remains.
      if (length == maxLineLength) {
        completedLine = lineSoFar;
        completedLines[i] = lineSoFar.replace(" ", colourSpace);
        i++;
        length = completedLine.length();
        System.out.println("Completed line:"+lineSoFar );

        sj = new StringJoiner(" ");
        accum = 0;
        bufferStr = "";
        sb.delete(0, sb.length());
        s = "";

        System.out.println("NEW LENGTH of line:"+length);
      }

        // Greedy overflow: the current word (s) moves to carriedWord and the line falls back to
        // rollBack. rollBack never exceeded the limit, so buffer is never negative.
        if (length > maxLineLength) {

            int checkLength = rollBack.length();
            System.out.println("Rolled back to(due to exceeding " + maxLineLength + "):" + rollBack);
            System.out.println("Length rolled back line: " + checkLength);

            carriedWord = s;
            System.out.println("This word getting truncated:" + carriedWord);

            accum = accum - 1;
            buffer = maxLineLength - checkLength;
            System.out.println("The current buffer is: " + buffer);
            System.out.println("Number of words to accommodate for: " + accum + "(" + rollBack + ")");
            System.out.println("Last word in tokenizer should be same as truncated word:" + s);
            System.out.println("Total word count: " + wordCount);

            System.out.println("Word count after rollback: " + accum + "(" + rollBack + ")  " + checkLength + " chars");
            System.out.println("Value of temp:" + s);

            if (buffer >= 0) {
                StringJoiner sj1 = new StringJoiner(" ");
                completedLine = "";
                // a single word in the line makes the modulo divide by zero
                try {
                  // The modulo runs before the accum > 1 test, so a one-word line throws, and the
                  // catch below pads it exactly like the else branch does.
                  if (buffer % (accum - 1) == 0 && accum > 1) {

                    int extraPadding = buffer;
                    System.out.println("CURRENT LENGTH of line: "+checkLength);
                    System.out.println("Qualified for extra padding");
                     System.out.println(extraPadding + " extra padding at end of =>"+rollBack);
                     // bufferStr collects the trailing padding; it is cleared after the line is
                     // stored, so it never leaks into the next line.
                     for (int ii = 0; ii < extraPadding; ii++)
                      bufferStr += colourSpace;

                    System.out.println("It will now process truncated string with extra padding: " + extraPadding + " at end of =>"+rollBack);
                    StringTokenizer st1 = new StringTokenizer(rollBack, " ");
                    while (st1.hasMoreTokens()) {

                      sj1.add(st1.nextToken());

                      System.out.println("Your line getting bigger:"+sj1.toString() + "(" + sj1.toString().length() + " chars inc white space)");

                      // Each pass rebuilds sb from the joiner so far; only the last pass, which
                      // holds the whole rollBack, survives in completedLine.
                      sb.append(sj1.toString().replace(" ", colourSpace));

                      // Replacing spaces is one character for one character, so sj1.length() is
                      // the end of sb and the padding is appended as a trailing run.
                      sb.insert(sj1.length(), bufferStr);

                      completedLine = sb.toString();
                      sb.delete(0, sb.length()); //reset StringBuilder

                    }//END OF WHILE

                    System.out.println("NEW LENGTH of line after formatting: "+ completedLine.length());

                  } else if (s != "") {
                    System.out.println(rollBack +"=> qualifies for " +buffer + " padding at end");
                    sb.append(rollBack.replace(" ", colourSpace));//to have padding read

                    System.out.println("CURRENT LENGTH of line: "+checkLength);
                    for (int ii = 0; ii < buffer; ii++)
                      sb.insert(checkLength, colourSpace);
                    
                    completedLine = carriedFront+sb.toString();
                    carriedFront="";

                    int nwLen = completedLine.length();
                    System.out.println("NEW LENGTH of line after formatting: "+nwLen);

                    sj1.add(s);

                  }
                } catch (ArithmeticException ae) {
                  if (s != "") {
                    System.out.println(rollBack +"=> qualifies for " +buffer + " padding at end");
                    sb.append(rollBack.replace(" ", colourSpace));//to have padding read

                    System.out.println("CURRENT LENGTH of line: "+checkLength);
                    for (int ii = 0; ii < buffer; ii++)
                      sb.insert(checkLength, colourSpace);
                    
                    completedLine = carriedFront+sb.toString();
                    carriedFront="";
                    int nwLen = completedLine.length();
                    System.out.println("NEW LENGTH of line after formatting: "+nwLen);
                    sj1.add(s);
                  }     
                }

                System.out.println("Completed line:"+completedLine);
                sj = new StringJoiner(" ");
                accum = 0;
                bufferStr = "";
                sb.delete(0, sb.length());
                // Stored already marker-replaced and padded; the carried word in carriedWord starts
                // the next line.
                completedLines[i] = completedLine;
                i++;

                System.out.println("This word will be carried over to next line:" + carriedWord +"\n");

            } //END OF IF

        } //END OF IF

    } //END WHILE

    // Handle the last line

    //Current line in the StringJoiner
    String lastLine = sj.toString();
    System.out.println("Last token processed:"+ (s.isEmpty() ? "<>" : s));
    
    System.out.println("------Currently in last line:"+ (lastLine.isEmpty() ? "<>" : lastLine));
    System.out.println("---------------------------");
    // An empty joiner here means a rollback happened on the final token: s still holds that
    // carried word, so it becomes the whole last line.
    if (lastLine.isEmpty()) {
      lastLine = s;    
    }

    System.out.println("Finally completing the last line:"+ (lastLine.isEmpty() ? "<>" : lastLine));

    String lengthString = lastLine;
    int lastLineLength = lengthString.length();
    String checkStr = s;
    if (checkStr != "") {
      try {
        // The main loop has drained the tokenizer, so this check always holds at this point.
        if (st.hasMoreTokens() == false) {
          // accum is 0 when the joiner was reset after a rollback; treating that as one word
          // forces the modulo below to divide by zero and go to the catch.
          int wordsInLastLine = accum;
          if (wordsInLastLine == 0)
            wordsInLastLine = 1;

          System.out.println("Left over StringJoiner: " + wordsInLastLine + " word(s) =>" + lastLine + "(" + lastLineLength + " chars inc white space)");
          
          System.out.println("Total running words: "+ wordCount );
          buffer = maxLineLength - lastLineLength;

          System.out.println("Buffer is: " + buffer);

          // Worked example with the sample text: lastLine "A B C D E F G" is 13 chars with 7 words,
          // so buffer = 3 and 3 % 6 = 3, which takes the else branch.
          if (buffer % (wordsInLastLine - 1) == 0 && wordsInLastLine > 1) {

            int paddedSpace = buffer;
            System.out.println("It will now process the string with extra padding: " + paddedSpace + " at end of =>"+ lastLine);
            
            if (paddedSpace > 0){
              for (int ii=0; ii<paddedSpace; ii++)
              {
                bufferStr+=colourSpace;
              }
            }

            StringTokenizer st1 = new StringTokenizer(lastLine, " ");

            StringJoiner sj1 = new StringJoiner(" ");
            while (st1.hasMoreTokens()) {
              sj1.add(st1.nextToken());

              System.out.println("your line getting bigger:"+sj1.toString() + "("+ sj1.toString().length()+" chars inc white space will NOT exceed "+ maxLineLength+")");
            }// END OF WHILE
            if (flag == 1)
            {
            sb.append(sj1.toString().replace(" ", colourSpace));//to have padding read

            sb.insert(sj1.length(), bufferStr);

            completedLine = sb.toString();

            paddedSpace = 0; //reset the padding space
            
            }
          }
          else{
                if (wordCount > 0)
                {
                  System.out.println("Final line awaiting padding:" + lastLine);

                  System.out.println("CURRENT LENGTH of line: "+lastLineLength);
                  sb.append(lastLine.replace(" ", colourSpace));//to have padding read

                  System.out.println(lastLine +"=> qualifies for " +buffer + " padding at end");
                  // Continuing the example: three padding markers go after the 13 marker-joined
                  // chars, giving a 16-column line.
                  for (int ii = 0; ii < buffer; ii++)
                    sb.insert(lastLineLength, colourSpace);

                  completedLine = carriedFront+sb.toString();
                  carriedFront = "";

                }

              }

        } //END OF IF  
          
      }catch (ArithmeticException ae){
        System.out.println("Entering here most likely due to having one word in the line");
        System.out.println("So the StringBuilder should be empty:<"+sb.toString()+ ">");
        sb.append(s);
        buffer = maxLineLength - lastLine.length();
        System.out.println(lastLine +"=> qualifies for " +buffer + " padding at end");
        for (int ii = 0; ii < buffer; ii++)
          sb.insert(sb.length(), colourSpace);

        completedLine = carriedFront+sb.toString();
        carriedFront = "";
      }// END TRY-CATCH
      int theLength = completedLine.length();
      System.out.println("completed line:"+completedLine);
      completedLines[i] = completedLine;
      i++;

      System.out.println("NEW LENGTH of line:"+theLength);

    }// END OF IF

    System.out.println("\n\n----THIS WILL PRINT ENTIRE TEXT--------------");
    System.out.println();

    System.out.println("------START JUSTIFICATION------");
    // Prints only the filled slots; lines appear in the order they were completed.
    for (String ret : completedLines) {
      if (ret != null)
        System.out.println(ret);

    }
    System.out.println("-------END JUSTIFICATION-------");

    System.out.println();
    printKey(maxLineLength, tabMarker, colourSpace);

  }

  /**
   * Markers are passed as strings so the output stream can translate them; in the fallback they
   * are the literal '*' and '·'.
   */
  static void printKey(int maxLineLength, String tabStart, String colourSpace) {
    System.out.println("KEY: " + maxLineLength + " line limit");
    System.out.println(tabStart + " = Existing frontal whitespace");
    System.out.println(colourSpace + " = Calculated formatting padding (including inter-word spacing)");
    // Boolean.getBoolean reads the system property justification.plain. A tabStart of "*" only
    // comes from the fallback in installColour, where no translating stream exists.
    System.out.println(Boolean.getBoolean("justification.plain") || tabStart.equals("*")
        ? "Plain output: genuine marker characters may be visually indistinguishable."
        : "Default colour = Original input characters");
    System.out.println("Existing frontal whitespace is preserved on the first line only.");
    System.out.println("Existing inter-word spaces are normalised before justification.");
  }

  static String[] installColour(String text) {
    char tabStart = 0;
    char colourSpace = 0;
    // pick two private-use characters absent from the text to act as markers
    for (char candidate = '\uE000'; candidate <= '\uF8FF'; candidate++) {
      if (text.indexOf(candidate) >= 0) continue;
      if (tabStart == 0) {
        tabStart = candidate;
      } else {
        colourSpace = candidate;
        break;
      }
    }
    // When fewer than two free characters exist, the stream is left untouched and literal symbols
    // are returned, so markers and genuine text can look alike.
    if (colourSpace == 0) {
      System.err.println("Colour unavailable: internal marker pool exhausted; using plain output.");
      return new String[] {"*", "\u00B7"};
    }
    // Copies are needed because the loop reassigns tabStart and colourSpace, and the anonymous
    // class below may only capture effectively final locals.
    char markerMark = tabStart;
    char spaceMark = colourSpace;
    boolean plainOutput = Boolean.getBoolean("justification.plain");
    final PrintStream delegate = System.out;
    // replace the markers with visible, optionally coloured symbols on output
    System.setOut(new PrintStream(delegate, true, StandardCharsets.UTF_8) {
      @Override
      public void println(String line) {
        StringBuilder output = new StringBuilder();
        for (int i = 0; i < line.length(); i++) {
          char c = line.charAt(i);
          if (c == markerMark || c == spaceMark) {
            // ANSI escapes: 93 (bright yellow) for frontal whitespace, 94 (bright blue) for
            // padding, and 39 restores the default foreground after each symbol.
            if (!plainOutput) output.append(c == markerMark ? "\u001B[93m" : "\u001B[94m");
            output.append(c == markerMark ? '*' : '\u00B7');
            if (!plainOutput) output.append("\u001B[39m");
          } else {
            output.append(c);
          }
        }
        delegate.println(output.toString());
      }
    });
    return new String[] {String.valueOf(tabStart), String.valueOf(colourSpace)};
  }
}
