/*
 * Right-justifies a fixed sample text to a column limit, prints a trace of each step, then prints
 * the finished lines. installColour runs first: it picks two private-use characters missing from
 * the text, one to mark original leading whitespace and one to mark inserted padding, and swaps
 * System.out for a stream that shows those markers as visible, optionally coloured, glyphs on
 * println(String). main turns leading whitespace into markers and packs words greedily into a
 * StringJoiner. Whenever a word overflows the limit, main rolls back to the previous line, pads it
 * on the left to exactly the limit and carries the word over. Finished lines collect in
 * complete_line, the leftover line is padded after the loop, and printKey prints a legend before
 * and after the result.
 */
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.StringJoiner;
import java.util.StringTokenizer;

public class RightJustified {
    public static void main(String[] args) {
        System.out.println("Welcome to Online IDE!! Happy Coding :)");
        System.out.println("------------------Right Justification--------------------");

        
        // The '·' here is an ordinary input character; installColour guarantees neither marker
        // equals it, so it prints in the default colour while inserted padding shows coloured.
        String text= "test· test";
        // Every stored line is padded to this width; a word longer than this ends the program, and
        // for the first word the width of its leading whitespace counts as well.
        int rightLineLimit=16;
        String carriedWord="";
        int currentLength=0;
        String padded_word="";
        String finalLine="";
        int totalWords=0;
        // Guard that lets the final multi-word branch build finalLine at most once.
        int onceDone=1;
        int len_of_line;
        String temp="";
        String space=" ";
        int interWordSpace=0;
        int numOfwordsInline=0;
        int LastInLine=0;
        int FirstInLine=0;
        String extraPadding = "";
        String existingFrontPadding = "";
        String tokenDerivedPadding = "";
        // Set from existingFrontPadding on every token, and existingFrontPadding is emptied after
        // the first token, so this is non-empty only until the second token is read.
        String pendingFrontPadding = "";
        // Must run before any output that contains markers, because it replaces System.out; the
        // two banner lines above go straight to the original stream.
        String[] markers = installColour(text);
        String whiteSpaceMarker = markers[0];
        int logicalCol = 0;
        // Fixed room for 1000 lines; the print loop at the end skips the null slots that were
        // never filled.
        String[] complete_line=new String[1000];
        int complete_line_index=0;
        // Marks every column the justifier inserts, including the single gap between words once a
        // line is stored.
        String padChar = markers[1];
        // Words are joined by exactly one space, so the joined length is the line width with
        // single spacing; runs of spaces between words are not preserved.
        StringJoiner sj = new StringJoiner(space);
        int nonSpaceFoundAt = 0;

        
        //reset = all work related to initialization ends here
        
        
        StringTokenizer st;        
        // Space and tab are both delimiters, so tokens never contain whitespace and leading
        // whitespace never becomes a token; it is captured separately below.
        st = new StringTokenizer(text,space + "\t");
        String token="";
        StringBuilder c= new StringBuilder();  
        String word="";
        String fullTrimLine="";
        System.out.println();
        System.out.println();
        printKey(rightLineLimit, whiteSpaceMarker, padChar);
        System.out.println();
        //Lets show how the original line looks line
        System.out.println("Original Text:" + text + "\n");

        
        
        //The issue of mixed tabs and spaces in front of a word,we would like to prevent this from happening. 
        //This is essential when we add padding from the front of the line later, 
        //this helps us run the width formula accurately, instead of approximating.        
        
        int j=0;
        // Leading spaces and tabs (tab stops of 8) become whitespace markers,
        // and logicalCol records how many columns they take up.
        for (int i=0;i<text.length();i++) {
            if(text.charAt(i)==' ' || text.charAt(i)=='\t') {
                // A tab advances to the next multiple of 8. Example: after 3 spaces logicalCol is
                // 3, so a tab adds 8-3=5 markers and logicalCol becomes 8; a tab at column 0 adds
                // 8.
                int colSpaces = text.charAt(i)=='\t' ? 8-(logicalCol%8) : 1;
                // One marker per column makes later string lengths equal display columns, so width
                // checks need no tab arithmetic.
                existingFrontPadding = existingFrontPadding + whiteSpaceMarker.repeat(colSpaces);
                logicalCol += colSpaces;
            } else {
                j=i;
                // The scan stops at the first visible character, so only whitespace before the
                // first word is recorded.
                break;
            }
        }
        //lets do this
        while (st.hasMoreTokens()) {
            //While the initial word in our text will not really be bothered about, 
           //its the subsequent words that we will take notice of
            //below will process subsequent words once our line has reached its capacity
            if(carriedWord!="") {
                //get the truncated word knowing it has interword spacing
                c.append(carriedWord);
                //now see if your string builder and its contents can be added to string joiner
                sj.add(c);
                carriedWord="";   
                c.delete(0,c.length()); //empty the string builder string
                // The carried word now belongs to the fresh line, so it is counted there; clearing
                // carriedWord above ensures it is added only once.
                numOfwordsInline++;  
            }   
            token= st.nextToken();  
            word=token.toString();                    
            int token_length=word.length();
            //This handles the case where fullTrimLine is empty and the padded word will be 
            //ready as the first 'word' in your line. 
            if(totalWords==0) {
                //we assign back the leading whitespace
               c.append(existingFrontPadding);   
               c.append(word);  
               // The first word prefixed with its leading markers; this is what enters sj when
               // such markers exist.
               fullTrimLine=existingFrontPadding + word;                  
            }
            //the very first word has to fit together with its leading whitespace
            totalWords++;
            // Only the first word is charged with logicalCol. Example: 4 leading spaces plus a
            // 13-letter word gives 17 > 16 and is rejected, although the word alone would fit.
            int test_length=token_length+(totalWords==1 ? logicalCol : 0);
            if(test_length>rightLineLimit) {
                //words longer than the line limit are not split
                System.out.println("The following word cannot fit within the line limit of " + rightLineLimit
                    + " characters, including any existing frontal whitespace:" + token);
                System.out.println("This application does not split words across multiple lines."); 
                // Ends the whole program at once, so no justified lines are printed at all.
                System.exit(0);
            }
            c.delete(0,c.length()); //empty the string builder string
            // totalWords was just incremented, so this always holds and c ends up holding the bare
            // word.
            if(totalWords>0) 
              c.append(word);  
            //holding on to current, and tested padded line for safe keeping.
            temp=sj.toString();
            
            //For the very first word, we could have existing frontal space(s), 
            //in which case we just going to append it as is
            if(existingFrontPadding == "") {
                    // temp, taken just above, is the line without this word and becomes the
                    // finished line if adding the word overflows.
                    sj.add(c);
            } else {
                System.out.println("Your existing frontal padding:" + existingFrontPadding);
                // With leading whitespace the first word goes in with its markers, so they count
                // toward currentLength and stay inside temp on rollback.
                sj.add(fullTrimLine); 
                System.out.println("This is the token chosen:" + fullTrimLine);
            }
            //keep the leading whitespace for the first line that gets padded
            pendingFrontPadding = existingFrontPadding;
            // After this, the else branch above can no longer run, and the next token sets
            // pendingFrontPadding back to "".
            existingFrontPadding ="";
            c.delete(0,c.length());  //once the line is already 'tested' and cleared to go in...
            //let this string builder be emptied for continuous use.
            String lineSoFar=sj.toString();
           
            currentLength=lineSoFar.length();
            numOfwordsInline++;
            System.out.println("Your line getting bigger:" + lineSoFar + "(" + currentLength + " chars inc white space)");
            System.out.println("Number of words in current line before checking its length: " + numOfwordsInline);
            // Exact fit needs no padding. Example: "aaaaaaa bbbbbbbb" is 7+1+8=16 columns and is
            // stored with its space turned into padChar.
            if(currentLength==rightLineLimit) {
              // we would like to show and save this when our line max has reached                    
                    finalLine=lineSoFar;   
                    complete_line[complete_line_index]=finalLine.replace(space,padChar);                    
                    complete_line_index++;  
                    len_of_line=finalLine.length(); 
                    System.out.println("Completed line:" + finalLine);
                    sj=new StringJoiner(space);
                    numOfwordsInline=0; //back to 0 since a new line will set off a new count                        
                    extraPadding="";//prepare it to be reused as a blank newly                        
                    padded_word="";// rest the padded word 
                    c.delete(0,c.length());
                    // An empty token tells the code after the loop that no partial line is
                    // pending, so it adds nothing more unless later tokens refill sj.
                    token="";
                    System.out.println("NEW LENGTH of line:" + len_of_line);   
            } 
            // Overflow: the line as it stood before this word (temp) is finished and padded, and
            // the word moves to the next line.
            if (currentLength>rightLineLimit) {    
                int len_of_prev_line=temp.length(); 
                System.out.println("Rolled back to(due to exceeding " + rightLineLimit + "):" + temp);
                System.out.println("Length rolled back line: " + len_of_prev_line);                
                // The next iteration adds this word to the fresh sj before reading another token;
                // if this was the last token the loop ends first, and the code after the loop
                // recovers the word from token.
                carriedWord=token; //current word contating the truncated part                     
                System.out.println("This word getting truncated:" + carriedWord);
                // The overflowing word was counted above but is not part of temp.
                numOfwordsInline=numOfwordsInline-1;
                //calculate padding
                int buffer=rightLineLimit-len_of_prev_line;
                System.out.println("The current buffer is: " + buffer);
                System.out.println("Number of words to accommodate for: " + numOfwordsInline +"("+temp+")");                    
                System.out.println("Last word in tokenizer should be same as truncated word:" + token);
                System.out.println("Total word count: " + totalWords);
                System.out.println("Word count after rollback: " + numOfwordsInline + "("+temp+")  " + len_of_prev_line + " chars");
                System.out.println("Value of temp:" + carriedWord);
                if(buffer>=0) {                                     
                    StringJoiner sjj = new StringJoiner(space);
                    finalLine="";
                    try {  //a line with a single word makes the modulo below divide by zero
                        // The modulo is evaluated before numOfwordsInline>1, so a one-word line
                        // divides by zero and lands in the catch below. With two words the divisor
                        // is 1, so any buffer qualifies; with three, only even buffers do.
                        if((buffer%(numOfwordsInline-1)==0 && (numOfwordsInline>1) )) {    
                            int size_of_padding=buffer;
                            System.out.println("CURRENT LENGTH of line: " + len_of_prev_line);
                            System.out.println("Qualified for extra padding");
                            System.out.println(size_of_padding + " extra padding in front of =>"+temp);   
                            //here we told it, how large the padding should be, this size relates to the buffer
                            for (int i=0;i<size_of_padding;i++) {
                                extraPadding=extraPadding+padChar;
                            }                       
                            System.out.println("It will now process truncated string with extra padding: " + size_of_padding + " in front of =>" + temp);                        
                            // Rebuilds the line word by word; each pass overwrites finalLine with
                            // extraPadding plus the words so far, so after the last word it is
                            // complete. Example: "hello world" with buffer 5 gives 5 padChars,
                            // "hello", padChar, "world" = 16 columns.
                            StringTokenizer lineTokens=new StringTokenizer(temp,space);
                            while(lineTokens.hasMoreTokens()) {  
                                sjj.add(lineTokens.nextToken()); 
                                System.out.println("Your line getting bigger:" + sjj.toString() + "(" +sjj.toString().length() + " chars inc white space)"); 
                                c.append(sjj.toString().replace(space,padChar));
                                c.insert(0,extraPadding);
                                finalLine=c.toString();  
                                c.delete(0,c.length());
                            }                            
                        System.out.println("NEW LENGTH of line after formatting: " + finalLine.length());
                        }
                    else {                            
                        // Reached when the buffer does not divide evenly; the result is the same
                        // left padding, but pendingFrontPadding is put in front of it.
                        if(token!="") {
                            System.out.println(temp +"=> qualifies for " + buffer + " padding in front");                                 
                            c.append(temp.replace(space,padChar));
                            System.out.println("CURRENT LENGTH of line: " + len_of_prev_line);  
                            //we are adding padding to the front                                                    
                            for (int i=0;i<buffer;i++) {
                                // Inserting at index 0 on each pass puts all buffer padChars
                                // before the text.
                                c.insert(0,padChar);
                            }                                  
                            finalLine=pendingFrontPadding + c.toString();
                            // Cleared after use so pending leading markers are applied to at most
                            // one line.
                            pendingFrontPadding = "";      
                            int finalLen=finalLine.length();                                                                            
                        System.out.println("NEW LENGTH of line after formatting: " + finalLen);                      
                            sjj.add(token);                                
                        }
                    
                    }
                }   catch(ArithmeticException e) {
                        // Reached for a one-word line via the divide by zero above, and pads it
                        // the same way. Example: a previous line "extraordinary" (13 chars) gets 3
                        // padChars in front.
                        if(token!="") {
                            System.out.println(temp +"=> qualifies for " + buffer + " padding in front");                                 
                            c.append(temp.replace(space,padChar));
                            System.out.println("CURRENT LENGTH of line: " + len_of_prev_line);  
                            //we are adding padding to the front                                                    
                            for (int i=0;i<buffer;i++) {
                                c.insert(0,padChar);
                            }                                  
                            finalLine=pendingFrontPadding + c.toString();
                            pendingFrontPadding = "";      
                            int finalLen=finalLine.length();                                                                            
                        System.out.println("NEW LENGTH of line after formatting: " + finalLen);                      
                            sjj.add(token);                                
                        }
                    
                    }                    
                System.out.println("Completed line:" + finalLine);                    
                sj=new StringJoiner(space);
                numOfwordsInline=0; //back to 0 since a new line will set off a new count                        
                extraPadding="";//prepare it to be reused as a blank newly                        
                padded_word="";// rest the padded word    

                // Every completed line leaves c empty, which the final catch path relies on.
                c.delete(0,c.length());  
                //let this string builder be emptied for continuous use.                    
                complete_line[complete_line_index]=finalLine;  
                //we will assume string builder emptied once already added to a line
                complete_line_index++;   
                System.out.println("This word will be carried over to next line:" + token + "\n"); 
                }                               
            }  
        
        }
        // Holds the unfinished last line; it is empty when the last token overflowed (its word not
        // yet re-added) or when the last token completed an exact-fit line.
        String lastline= sj.toString();
        System.out.println("Last token processed:" + (token.isEmpty() ? "<>" : token));
        System.out.println("------Currently in last line:" + (lastline.isEmpty() ? "<>" : lastline));
        System.out.println("---------------------------");
        // If sj is empty, any remaining word is in token; after an exact-fit line token is "", so
        // lastline stays empty.
        if(lastline.isEmpty()) {
            //if the string joiner is empty, the last line is the last token
            lastline=token;
        }
        System.out.println("Finally completing the last line:" + (lastline.isEmpty() ? "<>" : lastline));
        len_of_line=lastline.length();
        // token is "" when the last step stored an exact-fit line or the text had no tokens; then
        // no further line is stored.
        if(token!="") {                
            try { 
                //only once every token has been consumed
                if(!st.hasMoreTokens()) {     
                    // An empty joiner means the last line is only the carried word, so its count
                    // becomes 1.
                    if(numOfwordsInline==0 && totalWords>0) numOfwordsInline++;  //this is where our string joiner is empty                    
                    System.out.println("Left over StringJoiner: " + numOfwordsInline + " word(s) =>" + lastline + "(" + len_of_line +" chars inc white space)");
                    System.out.println("Total running words: " + totalWords);                                          
                    //padding calc
                    int fill=rightLineLimit-len_of_line;
                    System.out.println("Buffer is: " + fill);                 
                    // Same test as in the loop: one word divides by zero and goes to the catch
                    // below. The sample has 2 words, and 6%1==0, so it qualifies.
                    if((fill%(numOfwordsInline-1)==0 && (numOfwordsInline>1) )) {
                        //we want it to behave like the rest!, does not hold any significance whether it is last line                        
                        int size_of_padding=fill;
                        System.out.println("It will now process the string with extra padding: " + size_of_padding + " in front of =>" + lastline);                        
                        if(size_of_padding>0) {
                            for (int i=0;i<size_of_padding;i++) {
                                extraPadding=extraPadding+padChar;
                            }
                        }                                          
                        // st is exhausted and sj is no longer needed, so both are reused to split
                        // lastline on single spaces and rejoin it.
                        st=new StringTokenizer(lastline,space);
                        sj =new StringJoiner(space);                                
                        while(st.hasMoreTokens()) {  
                                sj.add(st.nextToken()); 
                                System.out.println("your line getting bigger:" + sj.toString() + "(" +sj.toString().length() + " chars inc white space will NOT exceed " + rightLineLimit + ")"); 
                        }
                        if(onceDone!=0) {                                                                
                                c.append(sj.toString().replace(space,padChar));                                
                                //we are adding our padding to the final line                                                                                
                                c.insert(0,extraPadding);
                                finalLine=c.toString();
                                onceDone=0;
                            }   
                    } else {
                        //the last line is very short, some extra padding might be relevant
                        if(totalWords>0) {
                            // A last line of three or more words whose fill does not divide evenly
                            // gets the same front padding as in the loop.
                            System.out.println("Final line awaiting padding:" + lastline);
                            System.out.println("CURRENT LENGTH of line: " + len_of_line);  
                            //we are adding padding to the front                                                    
                            c.append(lastline.replace(space,padChar));
                            System.out.println(lastline +"=> qualifies for " + fill + " padding in front");        
                            for (int i=0;i<fill;i++) {
                                c.insert(0,padChar);
                            }                                  
                            // pendingFrontPadding is put first, so the leading markers come before
                            // the inserted padding.
                            finalLine=pendingFrontPadding + c.toString();
                            pendingFrontPadding = "";                                 
                        }
                    }
                }
            }
            catch(ArithmeticException e) {
                //a single word in the last line makes the modulo above divide by zero
                
                System.out.println("Entering here most likely due to having one word in the line");
                // Every completed line cleared c, so it is expected to be empty here.
                System.out.println("So the StringBuilder should be empty:<" + c.toString() + ">");
                // Uses token rather than lastline; for a one-word last line both hold the same
                // word, and any leading markers in lastline come back through pendingFrontPadding.
                // Example: "  word" with limit 16: lastline is 2 markers plus "word" (6 chars),
                // f=10, and finalLine is 2 markers, 10 padChars and "word" = 16.
                c.append(token);
                int f=rightLineLimit-lastline.length();
                System.out.println(lastline +"=> qualifies for " + f + " padding in front");                
                for (int i=0;i<f;i++) {
                    c.insert(0,padChar);                                            
                }                
                finalLine=pendingFrontPadding + c.toString();
                pendingFrontPadding = "";                
            }             
            int final_len=finalLine.length();
                                            //adding back to main storage --at last
            System.out.println("completed line:" + finalLine);            
            // This final line goes into the slot right after the last line stored inside the loop.
            complete_line[complete_line_index]=finalLine;                                         
            complete_line_index++;                           
            System.out.println("NEW LENGTH of line:" + final_len);        
        }
        System.out.println("\n\n----THIS WILL PRINT ENTIRE TEXT--------------");                            
        System.out.println();
        System.out.println("------START JUSTIFICATION------");
        // Walks all 1000 slots in order; unfilled slots are null and are skipped.
        for (String s: complete_line) {
            if(s!=null) {
                System.out.println(s);             
            }
        }
        System.out.println("-------END JUSTIFICATION-------");
        System.out.println();
        printKey(rightLineLimit, whiteSpaceMarker, padChar);
    }
    /**
     * Legend printed before and after the result; its text shows markers through the wrapped
     * stream installed by installColour.
     */
    static void printKey(int rightLineLimit, String whiteSpaceMarker, String padChar) {
        System.out.println("KEY: " + rightLineLimit + " line limit");
        System.out.println(whiteSpaceMarker + " = Existing frontal whitespace");
        System.out.println(padChar + " = Calculated formatting padding (including inter-word spacing)");
        // Boolean.getBoolean reads the system property justification.plain; a "*" marker means
        // installColour fell back to literal glyphs, which look the same as real input characters.
        System.out.println(Boolean.getBoolean("justification.plain") || whiteSpaceMarker.equals("*")
                ? "Plain output: genuine marker characters may be visually indistinguishable."
                : "Default colour = Original input characters");
        System.out.println("Existing frontal whitespace is preserved on the first line only.");
        System.out.println("Existing inter-word spaces are normalised before justification.");
    }
    /**
     * Picks the two marker characters and installs the translating stream; the returned array is
     * [whitespace marker, padding marker], which main reads by index.
     */
    static String[] installColour(String text) {
        char marker1 = 0, marker2 = 0;
        // Scans the Unicode Private Use Area in order and takes the first two characters not in
        // text, so a marker never matches an input character; the loop ends because 0xF8FF is
        // below the char maximum.
        for (char candidate = 0xE000; candidate <= 0xF8FF; candidate++) {
            if (text.indexOf(candidate) < 0) {
                // 0 is a sentinel for "not yet chosen"; no candidate is 0.
                if (marker1 == 0) marker1 = candidate;
                else { marker2 = candidate; break; }
            }
        }
        // marker2 stays 0 only if fewer than two candidates were free.
        if (marker2 == 0) {
            System.err.println("Colour unavailable: internal marker pool exhausted; using plain output.");
            // Literal glyphs are returned and System.out is left unwrapped, so no colour is added
            // and markers cannot be told apart from matching input characters.
            return new String[]{"*", "·"};
        }
        final char starChar = marker1, dotChar = marker2;
        // Read once, when the stream is installed; later changes to the property do not affect the
        // stream.
        final boolean plain = Boolean.getBoolean("justification.plain");
        final java.io.PrintStream original = System.out;
        // Wraps the original stream with autoflush and UTF-8 encoding. Only println(String) is
        // overridden, so print and println() with no argument pass through untranslated.
        System.setOut(new java.io.PrintStream(original, true, java.nio.charset.StandardCharsets.UTF_8) {
            @Override public void println(String line) {
                StringBuilder sanitized = new StringBuilder();
                for (int i = 0; i < line.length(); i++) {
                    char ch = line.charAt(i);
                    if (ch == starChar || ch == dotChar) {
                        // ANSI foreground codes: 93 bright yellow for whitespace markers, 94
                        // bright blue for padding, and 39 restores the default after each single
                        // character.
                        if (!plain) sanitized.append(ch == starChar ? "\u001B[93m" : "\u001B[94m");
                        // The marker itself is never printed; only its visible glyph is.
                        sanitized.append(ch == starChar ? '*' : '·');
                        if (!plain) sanitized.append("\u001B[39m");
                    } else {
                        sanitized.append(ch);
                    }
                }
                original.println(sanitized.toString());
            }
        });
        return new String[]{String.valueOf(starChar), String.valueOf(dotChar)};
    }
}
