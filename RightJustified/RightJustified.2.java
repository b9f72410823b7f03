/*
 * Right-justifies a line of text to a fixed width and prints each finished line, showing added
 * padding and kept leading whitespace as coloured marker characters. main counts the input's
 * leading spaces, then reads words one at a time into a running line (sj). When a line would
 * overflow, it rolls back to the line without the last word, fills the leftover width with padding
 * in front, stores the result in compiledLine and carries the word to the next line. The
 * unfinished line is padded after the loop. installColour must run first: it picks the two marker
 * characters and replaces System.out so that markers are shown in colour when printed.
 */
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.StringJoiner;
import java.util.StringTokenizer;

public class RightJustified {

    /**
     * All state lives in local variables that the single token loop updates in place; the only
     * step that runs after the loop is the formatting of the last, unfinished line.
     */
    public static void main(String[] args) {
    System.out.println("Welcome to Online IDE!! Happy Coding :)");
    System.out.println ("------------------Right Justification--------------------");
        
        
    // Provide text and the integer line limit here
    String input = "test\u00B7 test"; 

    
    String remainder = "";

    // Line width that every stored line is padded to; the width check counts marker characters as
    // one char each.
    int numberOfcharsInLine = 16;

    String temp ="";
    String test = "";
    // Number of leading spaces in the input; it is added to the length check of the first word
    // only.
    int frontWhiteSpaceChunk = 0;
    // One front marker per leading space; it is emptied after the first token, so only the first
    // line keeps the leading whitespace.
    String frontPadding = "";
    String leftRem =""; 
    int checkCounterLine = 1;
    int totalCount = 0;
    // Word that overflowed the previous line; it is re-added as the first word of the next line at
    // the top of the loop.
    String remain = "";
    String space = " ";
    
   int  counterInLine = 0;
   
   int totalCounter = 0;
   int test1 = 0;
int test55=0;
     // Number of words in the current line; (words - 1) is the gap count used as the divisor in
     // the padding checks.
     int wordsPrintingInLine =0;
     // front padding of the first line, prepended when that line gets formatted
     String tempRemain = "";
     
     int temporaryFrontSpaces = 0;

        // Called before any other output, because it swaps System.out for the stream that renders
        // the markers.
        String[] imperceptibleMarkers = installColour(input);
        String visibleStartMarker = imperceptibleMarkers[0];
        int existingStart = 0;
// Finished lines in output order; completedIndex is the next free slot, and unused slots stay null
// and are skipped when printing.
String compiledLine[] = new String[1000];
        int completedIndex = 0;
String visiblePaddingMarker = imperceptibleMarkers[1];
        StringJoiner sj = new StringJoiner(space);
        
        StringTokenizer st;
        // Splitting on spaces drops leading and repeated spaces, which is why leading whitespace
        // is counted separately and inter-word spacing ends up as single spaces.
        st = new StringTokenizer(input, space);
        
    String completeLine = "";
        StringBuilder newLineBuild = new StringBuilder();
 String paddedFirstWord ="";

 
 
        System.out.println();
                System.out.println();
        printKey(numberOfcharsInLine, visibleStartMarker, visiblePaddingMarker);
        System.out.println();
   System.out.println("Original Text:" + input +"\n");

// Stops at the first non-space; if the input is only spaces, every character is counted and the
// tokenizer yields no words.
for (int i=existingStart; i< input.length();i++ ){
    
if (input.charAt(i) == ' ') {
    frontWhiteSpaceChunk = frontWhiteSpaceChunk + 1;
    frontPadding = frontPadding + visibleStartMarker;
}
else{
    existingStart = i;
    break;
}
}

        while (st.hasMoreTokens())
            {
                // The carried word is added only when another token exists; if the overflowing
                // word was the last token, the loop ends first and the word is handled after the
                // loop.
                if(remain != "")
                {
                    
                    newLineBuild.append(remain);
                    
                    sj.add(newLineBuild);
                    
                     remain = "";
                     
                    newLineBuild.delete ( 0 , newLineBuild.length()) ;
                     wordsPrintingInLine++;
                }
                completeLine = st.nextToken();
                
            String word =  completeLine.toString();
            
            
            int newCompLineLen = word.length();

            
        // First token only: the front markers and the word are kept together in paddedFirstWord, so
        // the leading whitespace is part of the first line's text.
        if (totalCount == 0){
            
              newLineBuild.append (frontPadding);
    
              newLineBuild.append (word);
   paddedFirstWord=frontPadding+word;
              }

        totalCount++;
   
   //check that the first word, together with any existing front whitespace, fits the line limit
        
        
        if  (totalCount==1){
       // Example: with 3 leading spaces, a 14-letter first word counts as 17, which exceeds 16,
       // and the run stops.
       newCompLineLen += frontWhiteSpaceChunk;
        }
   

          // Words are never split, so a word that is too long ends the whole program before
          // anything is justified.
          if (newCompLineLen > numberOfcharsInLine){
            System.out.println("The following word cannot fit within the line limit of " +
                    numberOfcharsInLine+ " characters, including any existing frontal whitespace:" + completeLine);
            System.out.println("This application does not split words across multiple lines.");
            System.exit(0);
        } else {
            
 
            newLineBuild.delete ( 0 , newLineBuild.length()) ;
            
            
    if (totalCount > 0){
                
        newLineBuild.append(word);
             }
       
            
               // Snapshot of the line before the current word is added; it is what the line rolls
               // back to on overflow.
               String previousLine = sj.toString();
              
               //if first initial token, truly the first line, then include front padding

               
               if (frontPadding==""){
               sj.add(newLineBuild);
    }
    
               else{
                  
                   System.out.println("Your existing frontal padding:" + frontPadding);
                
    // paddedFirstWord already holds the front markers, so they become part of the first token of
    // the line.
    sj.add(paddedFirstWord);
       System.out.println("This is the token chosen:" + paddedFirstWord);
              
       
            }
               
                // tempRemain copies frontPadding on every pass, so it holds the front markers
                // only while the first token is processed; clearing frontPadding makes the
                // paddedFirstWord branch run once.
                tempRemain=frontPadding;
               
               frontPadding ="";
               
    newLineBuild.delete ( 0 , newLineBuild.length()) ;
               String prev= sj.toString();
               int lengt = prev.length();
               wordsPrintingInLine++;
     System.out.println("Your line getting bigger:" + prev + "(" +lengt+ " chars inc white space)");
                        System.out.println ( "Number of words in current line before checking its length: " + wordsPrintingInLine);

               // An exactly full line is stored with no front padding, and its spaces are shown as
               // padding markers.
               if (lengt==numberOfcharsInLine){

                     wordsPrintingInLine=0;
                   
                   String stor = prev;
                   
                    leftRem ="";
                   
    compiledLine[completedIndex]=prev.replace(space, visiblePaddingMarker);
    completedIndex++;
     
                   lengt= stor.length();
                   
                   System.out.println("Completed line:" +prev);
                   
                   sj = new StringJoiner(space);
   
                    newLineBuild.delete ( 0 , newLineBuild.length()) ;
                   
                    // Clearing completeLine tells the step after the loop that no partial line is
                    // left, so no extra line is written when this was the last token.
                    completeLine = "";
                   
                       System.out.println("NEW LENGTH of line:" + lengt);
               }
               
            // Example: limit 16, "aaaa bbbb cccc" is 14 chars, and adding "dddd" gives 19; the
            // line rolls back to 14 chars, diff becomes 2, and "dddd" is carried over.
            if (lengt>numberOfcharsInLine){
  
               int storeBack= previousLine.length();
               
               System.out.println ("Rolled back to(due to exceeding " +numberOfcharsInLine+ "):" + previousLine);
               System.out.println ("Length rolled back line: " +storeBack);
               
               lengt=storeBack;
                
               
               int rolledBackLength = lengt;
               
               // The word that was rolled back no longer counts toward this line.
               wordsPrintingInLine = wordsPrintingInLine-1;
               
                 remain = completeLine;
                             
                System.out.println("This word getting truncated:" + remain);
               
                
               
                int diff = numberOfcharsInLine-rolledBackLength;
                
                  System.out.println("The current buffer is: "+diff);
                  
                  
                    System.out.println ("Number of words to accommodate for: " + wordsPrintingInLine
                        + "(" +(previousLine)+ ")" );
                  
                  
                  
                  System.out.println ("Last word in tokenizer should be same as truncated word:" + completeLine);
                  
  
           System.out.println("Total word count: " + totalCount);
                          
             System.out.println("Word count after rollback: " + wordsPrintingInLine + "(" + previousLine + ")" + "  "+ rolledBackLength
                     +" chars");
                   
                   
                   System.out.println("Value of temp:" + completeLine);
               
                
                if (diff>=0){
                StringJoiner join = new StringJoiner(space);
                String newWord ="";
            
                 try{  
                  // The modulo is evaluated before the words>1 test, so a one-word line divides by
                  // zero and goes to the catch block. With 3 words and diff 2, 2 % 2 == 0 takes
                  // this branch; with diff 3, the else branch runs.
                  if (diff % (wordsPrintingInLine-1) == 0 && wordsPrintingInLine>1){
     
                   int  diff2 = diff; //number of adjacent whitespacechars
                      
                     System.out.println("CURRENT LENGTH of line: "+ rolledBackLength);
                     System.out.println("Qualified for extra padding");
               System.out.println(diff2 +" extra padding in front of =>" + previousLine);
                   
                   // The whole buffer is placed in front of the line as leftRem rather than spread
                   // across the gaps.
                   for (int i=0;i<diff2;i++){
                    
                leftRem+=visiblePaddingMarker;
                            
                    }
                    
                   System.out.println("It will now process truncated string with extra padding: "+ diff2
                            +" in front of =>" + previousLine);
                   
              
                    StringTokenizer string2 = new StringTokenizer(previousLine, space);
                     // Each pass rebuilds newWord from the words joined so far and then clears the
                     // builder, so only the last pass survives: leftRem followed by the full line
                     // with its spaces turned into markers.
                     while (string2.hasMoreTokens()) {
                       
                       join.add(string2.nextToken());
                                 
           System.out.println("Your line getting bigger:" + join.toString() + "(" +(join.toString()).length()+ " chars inc white space)");
           
           newLineBuild.append(join.toString().replace(space, visiblePaddingMarker));
           newLineBuild.insert(0, leftRem);
        newWord=newLineBuild.toString();
           
          newLineBuild.delete ( 0 , newLineBuild.length());  
           }
                    
                    System.out.println("NEW LENGTH of line after formatting: "+ newWord.length());
                }
                  else{
                      if (completeLine != ""){
                  
                      System.out.println (previousLine +"=> qualifies for " + diff + " padding in front");
                          
                      // Gives the same shape as the divisible branch: spaces become markers and
                      // diff markers are prepended, with tempRemain placed before them.
                      newLineBuild.append(previousLine.replace(space, visiblePaddingMarker));
                      
                       System.out.println("CURRENT LENGTH of line: "+ rolledBackLength);
                    for (int i=0; i<diff;i++){
                    
                    newLineBuild.insert(0, visiblePaddingMarker);
                    }
                    newWord=tempRemain+newLineBuild.toString();
                    tempRemain="";
           
                       System.out.println("NEW LENGTH of line after formatting: "+ newWord.length());
                       join.add(completeLine);
                      }}
                }catch(ArithmeticException x){
                 // a single word in the line leaves no gaps to divide the buffer over
                 if (completeLine != ""){
                  
                      System.out.println (previousLine +"=> qualifies for " + diff + " padding in front");
                          
                      newLineBuild.append(previousLine.replace(space, visiblePaddingMarker));
                      
                       System.out.println("CURRENT LENGTH of line: "+ rolledBackLength);
                    for (int i=0; i<diff;i++){
                    
                    newLineBuild.insert(0, visiblePaddingMarker);
                    }
                    newWord=tempRemain+newLineBuild.toString();
                    tempRemain="";
           
                       System.out.println("NEW LENGTH of line after formatting: "+ newWord.length());
                       join.add(completeLine);
                      }}
                
           System.out.println("Completed line:"+ newWord);
         
         // The next line starts empty; the carried word is inserted at the top of the next
         // iteration if more tokens remain.
         sj = new StringJoiner(space);
         wordsPrintingInLine =0;
         
        leftRem ="";
         
         newLineBuild.delete ( 0 , newLineBuild.length()) ;
         compiledLine[completedIndex]=newWord;
    completedIndex++;
           System.out.println("This word will be carried over to next line:" + completeLine+"\n");
                                
                                    
                }
            }
            }
            }
// After the loop, sj holds the words of the last line that was neither flushed nor rolled back.
String lastLine =sj.toString();

 System.out.println("Last token processed:" + (completeLine.isEmpty() ? "<>" : completeLine));
 
  System.out.println("------Currently in last line:" + (lastLine.isEmpty() ? "<>" : lastLine));

 System.out.println ("---------------------------");

 // lastLine is empty when the last line filled exactly (then completeLine is also empty) or when
 // the last token overflowed; in the second case the carried word alone forms the final line.
 if (lastLine.isEmpty()){
     lastLine = completeLine;
 }

System.out.println("Finally completing the last line:" + (lastLine.isEmpty() ? "<>" : lastLine));
int lastLineLength= lastLine.length();

            // Skipped only when the last line was already stored as exactly full.
            if (completeLine!=""){

  
                
              try{
               if (!st.hasMoreTokens()) {
                
                   // The lone carried word was never counted in the loop, so it is counted here as
                   // one word.
                   if (wordsPrintingInLine ==0 && totalCount>0)
                   {wordsPrintingInLine = wordsPrintingInLine + 1;
                   }
                   
                
                System.out.println("Left over StringJoiner: " + wordsPrintingInLine + " word(s) =>" +lastLine + "(" +lastLineLength+ " chars inc white space)");
                 
                 System.out.println("Total running words: " + totalCount);
                // Example with the given input: "test· test" is 10 chars, so the buffer is 6; with
                // 2 words, 6 % 1 == 0, and the line becomes 6 markers, "test·", a marker and
                // "test", 16 chars in all.
                int bufferin = numberOfcharsInLine-lastLineLength;
               
                System.out.println("Buffer is: " + bufferin);
               // As in the loop, a single word makes the modulo divide by zero, which sends
               // control to the catch block below.
               if (bufferin % (wordsPrintingInLine-1) == 0 && wordsPrintingInLine>1){
   
                   int  diff2 = bufferin; //number of adjacent whitespacechars
        
               System.out.println("It will now process the string with extra padding: "+ diff2 +" in front of =>" + lastLine);
     
                if (diff2>0){
              for (int i=0;i<diff2;i++){
                    
                leftRem+=visiblePaddingMarker;
                            
                    }
                }
                    StringTokenizer string2 = new StringTokenizer(lastLine, space);
                    
                    StringJoiner join = new StringJoiner(space);
                    
                     while (string2.hasMoreTokens()){
                
                         join.add(string2.nextToken());
             System.out.println("your line getting bigger:" + join.toString() + "(" +(join.toString()).length()+ " chars inc white space will NOT exceed " +numberOfcharsInLine + ")");

                     }
           // checkCounterLine is set to 1 and never changed, so this block always runs.
           if (checkCounterLine != 0){
              newLineBuild.append(join.toString().replace(space, visiblePaddingMarker));
           newLineBuild.insert(0, leftRem);
        temp=newLineBuild.toString();
           
            }}
                else{
                    if (totalCount>0){
                    System.out.println("Final line awaiting padding:" + lastLine);
                    
                    System.out.println("CURRENT LENGTH of line: "+ lastLineLength);
                      
                     // Any buffer that does not divide evenly by the gap count also goes entirely
                     // in front of the line.
                     newLineBuild.append(lastLine.replace(" ", visiblePaddingMarker));
                         System.out.println (lastLine + "=> qualifies for " + bufferin + " padding in front");
                          for (int i =0; i<bufferin;i++){
              newLineBuild.insert(0, visiblePaddingMarker);
          }
         temp = tempRemain+newLineBuild.toString();    
                     tempRemain="";

                }
                    
                }
          }
              }  catch(ArithmeticException t){
              
// Single-word final line: the last token is used as the text, and the padding is measured from
// lastLine's length.
System.out.println("Entering here most likely due to having one word in the line");
System.out.println("So the StringBuilder should be empty:<" + newLineBuild.toString()+">");
newLineBuild.append(completeLine);
                       int bufferin = numberOfcharsInLine-lastLine.length();
                        
                        System.out.println (lastLine + "=> qualifies for " + bufferin + " padding in front");
                          for (int i =0; i<bufferin;i++){
              newLineBuild.insert(0, visiblePaddingMarker);
          }
                         temp = tempRemain+newLineBuild.toString();
}
              
int completedLen= temp.length();

 System.out.println("completed line:"+ temp);
                   
  // The last line is stored after every line flushed inside the loop, keeping the output in order.
  compiledLine[completedIndex]=temp;
    completedIndex++;
int lengt=completedLen;
 System.out.println("NEW LENGTH of line:" + lengt);
       
       }

System.out.println ("\n\n----THIS WILL PRINT ENTIRE TEXT--------------");
System.out.println();
System.out.println("------START JUSTIFICATION------");
// Lines are printed through the replaced System.out, so markers appear in colour and null slots
// are skipped.
for (String compLine : compiledLine) {
    if (compLine != null) {
        System.out.println(compLine);
    }
}
System.out.println("-------END JUSTIFICATION-------");
System.out.println();
        printKey(numberOfcharsInLine, visibleStartMarker, visiblePaddingMarker);
        }

/**
 * Markers passed here are rendered by the replaced println; the plain notice is shown when the
 * property is set or when installColour fell back to the literal "*".
 */
static void printKey(int numberOfcharsInLine, String frontMarker, String paddingMarker){
System.out.println("KEY: " +numberOfcharsInLine+" line limit");
        System.out.println(frontMarker+" = Existing frontal whitespace");
        System.out.println(paddingMarker+" = Calculated formatting padding (including inter-word spacing)");
        System.out.println(Boolean.getBoolean("justification.plain") || frontMarker.equals("*")
                ? "Plain output: genuine marker characters may be visually indistinguishable."
                : "Default colour = Original input characters");
        System.out.println("Existing frontal whitespace is preserved on the first line only.");
        System.out.println("Existing inter-word spaces are normalised before justification.");
}

static String[] installColour(String input) {
    // Select distinct private-use characters absent from the input so that
    // ordinary user text is never altered by display formatting.
    char frontMarker = 0;
    char paddingMarker = 0;
    // The first free private-use character becomes the front marker and the second becomes the
    // padding marker; the char loop ends because its upper bound is below the largest char value.
    for (char candidate = 0xE000; candidate <= 0xF8FF; candidate++) {
        if (input.indexOf(candidate) < 0) {
            if (frontMarker == 0) frontMarker = candidate;
            else {
                paddingMarker = candidate;
                break;
            }
        }
    }
    // With fewer than two free characters, literal "*" and "·" are used and printed as-is, so they
    // cannot be told apart from the same characters in the input.
    if (paddingMarker == 0) {
        System.err.println("Colour unavailable: internal marker pool exhausted; using plain output.");
        return new String[] {"*", "·"};
    }
    // effectively final copies for use inside the anonymous stream
    char front = frontMarker;
    char padding = paddingMarker;
    boolean plain = Boolean.getBoolean("justification.plain");
    PrintStream original = System.out;
    // Only println(String) is overridden, so print and the other overloads write marker characters
    // without translation; autoflush is on and output is encoded as UTF-8.
    System.setOut(new PrintStream(original, true, StandardCharsets.UTF_8) {
        @Override public void println(String text) {
            StringBuilder displayed = new StringBuilder();
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                // Each marker is shown as '*' or '·'; unless plain is set, it is wrapped in an
                // ANSI foreground colour code followed by the code that restores the default
                // foreground.
                if (c == front || c == padding) {
                    if (!plain) displayed.append(c == front ? "\u001B[93m" : "\u001B[94m");
                    displayed.append(c == front ? '*' : '·');
                    if (!plain) displayed.append("\u001B[39m");
                }
                else displayed.append(c);
            }
            original.println(displayed.toString());
        }
    });
    // The raw marker characters are returned and embedded in the stored lines; translation happens
    // only when a line is printed.
    return new String[] {String.valueOf(front), String.valueOf(padding)};
}

}
