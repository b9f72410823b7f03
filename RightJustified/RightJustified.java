/*
 * Right-justifies text given on the command line: the first argument is Base64-decoded as UTF-8
 * and split into words at spaces, and the second sets the width each output line is filled to.
 * Words are added one at a time to a StringJoiner. When the joined line reaches the width exactly,
 * it is stored. When it passes the width, the newest word is taken back and carried into the next
 * line, and the shorter line is filled from the left with "·" marks. Leading spaces of the text
 * become "*" marks on the first word, spaces between words also become "·", and the stored lines
 * are printed at the end under a key.
 */
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.StringJoiner;
import java.util.StringTokenizer;

public class RightJustified {



public static void main(String[] args) {

  System.out.println("Welcome to Online IDE!! Happy Coding :)");
  System.out.println("------------------Right Justification--------------------");

  // The first argument is the text encoded in Base64, the second one is the line limit.
  String entireText=new String(Base64.getDecoder().decode(args[0]),StandardCharsets.UTF_8);
  String tempAllText="";
  // A limit that is not a whole number throws NumberFormatException here, before any word is read.
  int lineLength=Integer.parseInt(args[1]);
  String theRestOfText="";
  int iterationWordCount=0;
  String finalLine="";
  String completedLine="";
  String frontPadding="";
  int temporaryLineNum=0;
  int whiteSpaceAppend=1;
  int rollbackStrRunningCount=0;
  String tempCarried="";
  String space=" ";
  int wordsInLine=0;
  int wordsInFinalLine=0;
  int wordsInString=0;
  int count=0;
  int startIndex=0;
  String whitespaceToAppendAtFront="";
  String whitespaceAppendAtFront="";
  String frontalMarker="*";
  int frontPaddingCount=0;
  // Fixed room for 1000 lines; slots never filled stay null and are skipped when printing.
  String[] linesCollected=new String[1000];
  int numberOfLinesCollected=0;
  // Every space in a stored line and every unit of added padding is shown with this mark, so the
  // padding is visible in the output.
  String paddingMarker="·";
  StringJoiner str = new StringJoiner(space);
  int wordIndex=0;
  // Splitting on a single space collapses runs of spaces, so repeated gaps become one and the
  // leading spaces counted below never reach a word.
  StringTokenizer st = new StringTokenizer(entireText,space);
  String token="";
  StringBuilder sb=new StringBuilder();
  String paddedFirstWord="";

  System.out.println("Original Text: "+entireText+"\n");

  // every leading space of the text is kept as a "*" in front of the first word
  for (int index=startIndex; index<entireText.length(); index++) {
     if (entireText.charAt(index)!=' ') {
       int firstNonSpace=index;
       break;
     }
     // For text "  hi" the loop stops at index 2 with frontPaddingCount 2 and padding "**"; text
     // made only of spaces counts every character and yields no words.
     whitespaceAppendAtFront=whitespaceAppendAtFront+frontalMarker;
     frontPaddingCount++;
  }

    while (st.hasMoreTokens()) {

      //in each iteration, the carried token is appended to the StringBuilder first
      if (tempCarried!="") {
      // A word taken back from the previous, overfull line opens this line and counts toward
      // wordsInLine.
      sb.append(tempCarried);
      str.add(sb);
      //  and set carried token back to empty string
      tempCarried="";
      sb.delete(0,sb.length());
      wordsInLine++;
      }
      token=st.nextToken();
      String temp2=token.toString();
      int tokenLength=temp2.length();

      if (iterationWordCount==0) {
      sb.append(whitespaceAppendAtFront);
      sb.append(temp2);
      paddedFirstWord=whitespaceAppendAtFront+temp2;
      }

      // the first word also has to hold the existing frontal padding
      if (tokenLength+(++iterationWordCount==1 ? frontPaddingCount : 0)>lineLength)
      {
         // The pre-increment in the condition runs for every token, so iterationWordCount counts
         // all words read; with limit 5, "  abcd" gives 4+2=6 and the program exits with no lines
         // printed.
         System.out.println("The following word cannot fit within the line limit of "+lineLength+" characters, including any existing frontal whitespace: "+token);
         System.out.println("This application does not split words across multiple lines.");
         System.exit(0);
      }

      sb.delete(0,sb.length());
      if (iterationWordCount>0) {
      sb.append(temp2);
      }

      // temp is the line without the new word, the version kept if adding the word overflows.
      String temp=str.toString();
      if (whitespaceAppendAtFront=="") {
      str.add(sb);
      }
      else {
      System.out.println("Your existing frontal padding:"+whitespaceAppendAtFront);
      str.add(paddedFirstWord);
      System.out.println("This is the token chosen:"+paddedFirstWord);
      }
      whitespaceToAppendAtFront=whitespaceAppendAtFront;
      whitespaceAppendAtFront="";
      sb.delete(0,sb.length());
      String temp3=str.toString();
      int length3=temp3.length();

      wordsInLine++;

      System.out.println("Your line getting bigger:"+temp3+"("+length3+" chars inc white space)");
      System.out.println("Number of words in current line before checking its length: "+wordsInLine);
      // With limit 5, "ab" then "ab cd" is exactly 5, so "ab·cd" is stored with no added padding.
      if (length3==lineLength) {

      //here assemble the line 
      completedLine=temp3;
      linesCollected[numberOfLinesCollected]=temp3.replace(space,paddingMarker);
      numberOfLinesCollected++;
      int length=completedLine.length();
      System.out.println("Completed line:"+temp3);
      str = new StringJoiner(space);
      wordsInLine=0;
      frontPadding="";
      sb.delete(0,sb.length());
      String p="";
      token="";
      System.out.println("NEW LENGTH of line:"+length);

      }

      // With limit 10 and words "aa bb cc dd", the joined "aa bb cc dd" is 11 characters, so the
      // line returns to "aa bb cc" (8), "dd" is carried and the buffer is 2.
      if (length3>lineLength) {

      int lengthRolledBackStr=temp.length();
      System.out.println("Rolled back to(due to exceeding "+lineLength+"):"+temp);
      System.out.println("Length rolled back line: "+lengthRolledBackStr);
      // The carried word is in no joiner yet; the next iteration adds it first, or, if no tokens
      // remain, the code after the loop takes it from token.
      tempCarried=token;
      System.out.println("Whole word removed from current line and carried forward: "+tempCarried);
      wordsInLine--;
      int buffer=lineLength-lengthRolledBackStr;
      System.out.println("The current buffer is: "+buffer);
      System.out.println("Words retained in current line: "+wordsInLine+"("+temp+")");
      System.out.println("Most recently read token (carried forward): "+token);
      System.out.println("Total word count: "+iterationWordCount);
      System.out.println("Word count after rollback: "+wordsInLine+"("+temp+")"+"  "+lengthRolledBackStr+" chars");
      System.out.println("Value of temp:"+token);

      if (buffer>=0) {
        StringJoiner anotherStr = new StringJoiner(space);
      completedLine="";
      try {
      // a line with a single word divides by zero and is handled in the catch block
      if (buffer%(wordsInLine-1)==0 && wordsInLine>1 ) {
        // The modulo runs before wordsInLine>1 is tested, which is what makes a one-word line
        // throw instead of reaching the else branch. In the "aa bb cc" example, 2 % 2 is 0, so two
        // marks go in front: "··aa·bb·cc".
        int extraPadding=buffer;
        System.out.println("CURRENT LENGTH of line: "+lengthRolledBackStr);
        System.out.println("Qualified for extra padding");
        System.out.println(extraPadding+" extra padding at front of:"+temp);
        for (int i=0; i<extraPadding; i++) {
          frontPadding=frontPadding+paddingMarker;
         }
        System.out.println("It will now process truncated string with extra "+extraPadding+" padding at the front of:"+temp);
           //code to allow inserting the white space padding evenly
        StringTokenizer st2 = new StringTokenizer(temp,space);

          // Each pass rebuilds sb from the growing joiner and then clears it, so only the last
          // pass leaves the complete padded line in completedLine.
          while (st2.hasMoreTokens()) {
          anotherStr.add(st2.nextToken());
          System.out.println("Your line getting bigger:"+anotherStr.toString()+"("+anotherStr.toString().length()+" chars inc white space)");
          sb.append(anotherStr.toString().replace(space,paddingMarker));
          sb.insert(0,frontPadding);
          completedLine=sb.toString();
          sb.delete(0,sb.length());
          }
         System.out.println("NEW LENGTH of line after formatting: "+completedLine.length());

        }
        else if (token!="") {
        // When the buffer does not divide evenly among the gaps, the result is the same: buffer
        // marks are put in front, so "aa bb" with limit 8 becomes "···aa·bb".
        System.out.println(temp+"   =>qualifies for "+buffer+" padding at front since it has:"+wordsInLine+" words");
        sb.append(temp.replace(space,paddingMarker));
        System.out.println("CURRENT LENGTH of line: "+lengthRolledBackStr);
       for (int i=0; i<buffer; i++) {
          sb.insert(0,paddingMarker);
        }
        completedLine=whitespaceToAppendAtFront+sb.toString();
        whitespaceToAppendAtFront="";
        int formattedLength=completedLine.length();
        System.out.println("NEW LENGTH of line after formatting: "+formattedLength);

       anotherStr.add(token);
        }

        }


        catch(ArithmeticException e) {
          if (token!="") {
          System.out.println(temp+"   =>qualifies for "+buffer+" padding at front since it has:"+wordsInLine+" words");
          sb.append(temp.replace(space,paddingMarker));
        System.out.println("CURRENT LENGTH of line: "+lengthRolledBackStr);
       for (int i=0; i<buffer; i++) {
          sb.insert(0,paddingMarker);
        }
        completedLine=whitespaceToAppendAtFront+sb.toString();
        whitespaceToAppendAtFront="";
        int formattedLength=completedLine.length();
        System.out.println("NEW LENGTH of line after formatting: "+formattedLength);

       anotherStr.add(token);
        }

        }

       System.out.println("Completed line:"+completedLine);
       // Reset for the next line; the carried word enters the new joiner at the start of the next
       // iteration.
       str = new StringJoiner(space);
       wordsInLine=0;
       frontPadding="";
       sb.delete(0,sb.length());
       linesCollected[numberOfLinesCollected]=completedLine;
       numberOfLinesCollected++;

      System.out.println("This word will be carried over to next line:"+token+"\n");
      }
      }

   }

  // whatever is left in the joiner after the loop becomes the last line
   String last=str.toString();
   System.out.println("Last token processed:"+token);
   System.out.println("------Currently in last line:"+last);
   System.out.println("---------------------------");
   // After a rollback with no tokens left, the joiner is empty and the carried word is still in
   // token, so that word becomes the last line.
   if (last.isEmpty()) {
    last=token;
   }

   System.out.println("Finally completing the last line:"+last);
  int length2=last.length();

  // token is empty when the text has no words, or when the last word completed an exact-length
  // line that is already stored.
  if (token!="") {
  try {
  if (!st.hasMoreTokens()) {

    // Covers the carried-word case, where the fresh joiner has zero counted words but last holds
    // one.
    if (wordsInLine==0 && iterationWordCount>0)
    wordsInLine++;
    System.out.println("Left over StringJoiner: "+wordsInLine+" word(s)=>   "+last+"  ("+length2+" chars inc white space)");
    System.out.println("Total running words: "+iterationWordCount);
    // buffer is the number of marks needed to reach the limit; for the carried "dd" with limit 10
    // it is 8, giving "········dd".
    int buffer=lineLength-length2;
    System.out.println("Buffer is: "+buffer);
      // a last line with a single word divides by zero and is handled in the catch block
      if (buffer%(wordsInLine-1)==0 && wordsInLine>1) {
      // With limit 7, a last line "aa bb" gives 2 % 1 = 0, so two marks go in front: "··aa·bb".
      int extraPadding=buffer;
      System.out.println("It will now process the string with extra: "+extraPadding+" at the front of:"+last);
      if (extraPadding>0) {
         for (int i=0; i<extraPadding; i++) {
         frontPadding=frontPadding+paddingMarker;
         }
        }

      StringTokenizer lastLineTokens = new StringTokenizer(last,space);
      StringJoiner anotherStr = new StringJoiner(space);


       while (lastLineTokens.hasMoreTokens()) {
          anotherStr.add(lastLineTokens.nextToken());
          System.out.println("your line getting bigger:"+anotherStr.toString()+"("+anotherStr.toString().length()+" chars inc white space will NOT exceed "+lineLength+")");
          }
           if (whiteSpaceAppend!=0)
           {
           sb.append(anotherStr.toString().replace(space,paddingMarker));
           sb.insert(0,frontPadding);
           completedLine=sb.toString();
           int zz=0;
           }

        }  
        else if (iterationWordCount>0) {
        // A buffer that does not divide evenly gets the same treatment: all buffer marks are
        // inserted in front.
        System.out.println("Final line awaiting padding:"+last);
        System.out.println("CURRENT LENGTH of line: "+length2);
        sb.append(last.replace(space,paddingMarker));
        System.out.println(last+"   =>qualifies for "+buffer+" padding at front since it has:"+wordsInLine+" word(s)");
       for (int i=0; i<buffer; i++) {
          sb.insert(0,paddingMarker);
        }
        completedLine=whitespaceToAppendAtFront+sb.toString();
        whitespaceToAppendAtFront="";
        }

      }

    }
    catch(ArithmeticException e) {
     System.out.println("Using the final-line arithmetic exception branch (no inter-word gap).");
     System.out.println("So the StringBuilder should be empty: "+sb.toString());
     // sb takes the bare token rather than last, and any "*" padding is prepended afterwards; with
     // limit 10 and text "  hello", last is "**hello", buffer is 3 and the line becomes
     // "**···hello".
     sb.append(token);
    int buffer=lineLength-last.length();
    System.out.println(last+"   =>qualifies for "+buffer+" padding at front since it has:"+wordsInLine+" word(s)");
      for (int i=0; i<buffer; i++) {
          sb.insert(0,paddingMarker);
        }
        completedLine=whitespaceToAppendAtFront+sb.toString();
        String emptied="";
    }

   int finalLength=completedLine.length();
   System.out.println("completed line:"+completedLine);
   // Stored after all lines closed inside the loop, so the last line prints last.
   linesCollected[numberOfLinesCollected]=completedLine;
   numberOfLinesCollected++;
   System.out.println("NEW LENGTH of line:"+finalLength);
   }


  //Print entire text, then print linesCollected
  System.out.println("\n\n----THIS WILL PRINT ENTIRE TEXT--------------");
  System.out.println("KEY: "+lineLength+" line limit");
  System.out.println(paddingMarker+"=Calculated formatting padding (including inter-word spacing)");
  System.out.println(frontalMarker+"=existing frontal padding");
  System.out.println("Existing frontal whitespace is preserved on the first line only.");
  System.out.println("Existing inter-word spaces are normalised before justification.\n\n");
  for (String currentLine: linesCollected) {
    if (currentLine!=null)
    System.out.println(currentLine);
  }
  System.out.println("---------------------------------------------------------------------------");
  }
}
