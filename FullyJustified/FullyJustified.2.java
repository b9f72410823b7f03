/*
 * Reads Base64-encoded UTF-8 text and a line width from the command line, then prints the text
 * fully justified and logs each step. Words are split on spaces and added one at a time to a
 * StringJoiner that holds the current line. When a word makes the line too long, the line as it
 * was before that word is padded out to the width and stored, and the word is carried to the next
 * line. Padding is shown as middle dots, and the input's leading spaces appear as asterisks on the
 * first line only. Finished lines go into a fixed array that is printed at the end.
 */
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.StringJoiner;
import java.util.StringTokenizer;

public class FullyJustified {
    /**
     * args[0] must be Base64 text and args[1] an integer width. A missing argument throws
     * ArrayIndexOutOfBoundsException, bad Base64 throws IllegalArgumentException and a non-integer
     * width throws NumberFormatException.
     */
    public static void main(String[] args) {
        System.out.println("Welcome to Online IDE!! Happy Coding :)");
         System.out.println("------------------Full Justification--------------------");
        
        String input = new String(Base64.getDecoder().decode(args[0]), StandardCharsets.UTF_8);
        String humanReadableString = "";
        int limit = Integer.parseInt(args[1]);
        
        int accSize = 0;
        String tempStr = "";
        String tmp2 = "";
        
        int lineCharCount = 0;
        String remaining = "";
        
        String token = "";
        // The same single space is used to tokenize and to join, so each gap in a joined line
        // counts as exactly one character toward the width.
        String separator = " ";
        
        int wordCount = 0;
        
        int tmpCharSum = 0;
        int tmpCharSum2 = 0;
        int charSum = 0;
        
        int totalWordCount = 0;
        
        String bigString = "";
        String originalFrontWhite = "";
        // Each leading space of the input becomes one of these characters, so the first line keeps
        // its indent width while the indent stays visible in the output.
        String paddingType = "*";
        
        
        int frontPad = 0;
        
        int cntr = 0 ;
        
         // extra inter-word padding, cleared whenever a line is completed
         String adjStr = "";
         String tempPreserveFront = "";
         
         int balancePadding = 0;
         
         // At most 1000 lines can be stored, and one more would throw
         // ArrayIndexOutOfBoundsException. Lines are written in order from index 0 through
         // lineIndex, which lets the final print loop treat the first null entry as the end.
         String newLines[] = new String[1000];
         int lineIndex = 0;
         
            StringJoiner balancedJoiner = new StringJoiner(separator);
        
        int leadingSpaceCount = 0;

        // Runs of spaces produce no empty tokens, so repeated spaces between words collapse to
        // one. Only the space character splits words, so tabs and newlines stay inside tokens.
        StringTokenizer st = new StringTokenizer(input, separator);
        String temp = "";
        
        StringBuilder sb = new StringBuilder();
        
            String whitePadding = "";
            
         System.out.println("Original Text:" + input + "\n");
        
        // leading spaces are kept as frontal padding on the first line
        for(int i = cntr; i<input.length(); i++){
        	
            // Character 32 is the space. Counting stops at the first other character, so
            // leadingSpaceCount is the indent width, for example 3 for "   hi".
            if(input.charAt(i) == 32){
                
                whitePadding = whitePadding+paddingType;
                leadingSpaceCount++;
                
            }else{
            break;}

        }
       
        
       
        
        while (st.hasMoreTokens()) {
            // A word carried over from an overflowing line starts the new line and is counted
            // before the next token is read.
            if(remaining != ""){
                sb.append(remaining);
                balancedJoiner.add(sb);
                
                remaining = "";
                
                sb.delete(0,sb.length());
                
                wordCount++;
            }
            
            token = st.nextToken();
            String tt = token.toString();
            int ttLen = tt.length();
            
            // totalWordCount is only incremented in the check below, so this branch runs for the
            // first token only and builds its indented form in tempStr.
            if(totalWordCount == 0){
                
                sb.append(whitePadding);
                
                sb.append(tt);
                
                tempStr = whitePadding+tt;
            }
            
           // The pre-increment makes totalWordCount 1 for the first word, so only that word is
           // charged its indent. For example, "   hello" with limit 7 gives 5+3=8, which exceeds
           // 7, so the program exits.
           if( (ttLen+((++totalWordCount==1)? leadingSpaceCount :0)) > limit){
                System.out.println("The following word cannot fit within the line limit of "+limit+" characters, including any existing frontal whitespace: "+ token);
                System.out.println("This application does not split words across multiple lines.");
                System.exit(0);
            }
            
            
            
            // sb is reset to hold just the bare word, because the indented first word lives in
            // tempStr.
            sb.delete(0,sb.length());
            
            if(totalWordCount>0){

               sb.append(tt);
            }
            
            
            // line content before the current word is added
            String rolledBack = balancedJoiner.toString();
            
            // whitePadding is cleared right after the first token, so only the first word enters
            // the joiner with its asterisks.
            if(whitePadding==""){
                
                balancedJoiner.add(sb);
                
            }else{
                System.out.println("Your existing frontal padding:"+whitePadding);
                balancedJoiner.add(tempStr);
                
                System.out.println("This is the token chosen:"+ tempStr);
            }
                
            // The indent is copied here before it is cleared, so tempPreserveFront is empty again
            // from the second token on.
            tempPreserveFront = whitePadding;
            
            whitePadding = "";
            
            sb.delete(0,sb.length());
            
            temp = balancedJoiner.toString();
            
            int len = temp.length();
            wordCount++;
            
            
            System.out.println("Your line getting bigger:"+temp + "(" +len+ " chars inc white space)");
            System.out.println("Number of words in current line before checking its length: "+ wordCount );
            
            // On an exact fit the line is stored with dots for spaces and the joiner is reset.
            // token is emptied so the end-of-input block sees nothing left over, and len stays
            // equal to limit so the overflow branch is skipped.
            if(len == limit) {
            	tmp2 = temp.replace(separator, "\u00B7");
                newLines[lineIndex] = tmp2;
                lineIndex++;
                
                len = tmp2.length();
                
                System.out.println("Completed line:"+tmp2);
                balancedJoiner = new StringJoiner(separator);
				wordCount = 0;
                adjStr = "";

                sb.delete(0,sb.length());

                temp = "";
                token = "";
                
                System.out.println("NEW LENGTH of line:"+len);
            }
           
            // rolledBack was captured before the current word was added, so using it drops exactly
            // that word. The word is kept in remaining and re-added at the top of the next
            // iteration.
            if(len > limit) {
                System.out.println("Rolled back to(due to exceeding "+ limit + "):"+rolledBack);
                
                int rollLen = rolledBack.length();
                System.out.println("Length rolled back line: "+rollLen);
                
                remaining = token;//record the word that needs to be carried forward to subsequent line
                
                System.out.println("Whole word removed from current line and carried forward: "+ remaining);
                
                wordCount--;       //since it has been removed, reduce the count of this
                // This is the number of padding characters still needed. For example, with limit
                // 10 and rolledBack "the cat" (7 chars), buffer is 3.
                int buffer = limit - rollLen;
                
                System.out.println("The current buffer is: "+buffer);
                System.out.println("Words retained in current line: "+wordCount+"("+rolledBack+")");
                System.out.println("Most recently read token (carried forward): "+token);
                System.out.println("Total word count: "+totalWordCount);
                
                System.out.println("Word count after rollback: "+wordCount + "("+rolledBack+")"+"  "+rollLen+ " chars");
                System.out.println("Value of temp:"+token);
                
                if(buffer < 0) continue;
                
                StringJoiner adjustedSJ = new StringJoiner(separator);

                tmp2 = "";
                try {
                    
                    // a single remaining word divides by zero and is padded at the end in the catch
                    balancePadding = buffer % (wordCount-1);
                    
                    // Gaps can be widened evenly only when buffer divides by the gap count. For
                    // example, "ab cd ef" (8) at limit 12 has buffer 4 and 2 gaps, so 2 extra dots
                    // go into each gap and give "ab···cd···ef".
                    if(balancePadding ==0 && wordCount>1) {

                        balancePadding = buffer/(wordCount-1);
                        System.out.println("CURRENT LENGTH of line: "+rollLen);
                        
                        System.out.println("Qualified for extra padding");
                        System.out.println(balancePadding + " extra padding between:"+rolledBack);
                         
                        for(int k=0; k<balancePadding;k++){
                            adjStr=adjStr+"\u00B7";
                        }
                        System.out.println("It will now process truncated string with extra "+ balancePadding + " padding between the words:"+rolledBack);

                   // Only spaces split here, so asterisks of a first-line indent stay attached to
                   // the first word.
                   StringTokenizer tempST = new StringTokenizer(rolledBack, separator);
                   // Each gap becomes one dot for the original space plus the extra dots in
                   // adjStr.
                   adjustedSJ = new StringJoiner("\u00B7"+adjStr);
                         
                   // tmp2 is overwritten on every pass with the line joined so far, so after the
                   // last token it holds the whole line.
                   while (tempST.hasMoreTokens()) { 
                              adjustedSJ.add(tempST.nextToken()); 
                       System.out.println("Your line getting bigger:"+adjustedSJ.toString() + "(" +adjustedSJ.toString().length()+ " chars inc white space)");
                              sb.append(adjustedSJ);
                       tmp2 = sb.toString();
                       sb.delete(0,sb.length());
                           
                          }
                        
                       System.out.println("NEW LENGTH of line after formatting: "  + tmp2.length());
                        
                  }else if(token != ""){
                	  
                      // When the buffer does not divide evenly, which needs at least three words,
                      // all of it goes in front. For example, "ab cd ef" (8) at limit 13 has
                      // buffer 5, and 5%2 is 1, so the result is "·····ab·cd·ef".
                      System.out.println(rolledBack +  "   =>qualifies for " + buffer+ " padding at front since it has:" + wordCount + " words");
                      sb.append(rolledBack.replace(separator,"\u00B7"));
                      
                      System.out.println("CURRENT LENGTH of line: "+rollLen);
                   
                      for(int k=0;k<buffer; k++){
                           // Inserting at index 0 puts the padding before the first word.
                           sb.insert(0,"\u00B7");
                       } 
                      tmp2 = tempPreserveFront+sb.toString();
                      tempPreserveFront = "";
                      
                      len = tmp2.length();
                      System.out.println("NEW LENGTH of line after formatting: "  + len);
                      
                      adjustedSJ.add(remaining);

                   }
                   
                }catch(ArithmeticException e){
            	   
	                   // A single word gets all its padding at the end. For example, "hello" at
	                   // limit 8 becomes "hello···".
	                   if(token != ""){
	                       System.out.println(rolledBack +  "   =>qualifies for " + buffer+ " padding at end since it has:" + wordCount + " words");
	                       sb.append(rolledBack.replace(separator,"\u00B7"));  
	                       System.out.println("CURRENT LENGTH of line: "+rollLen);
	                    
	                       for(int k=0;k<buffer; k++){
	                    	   // Replacing spaces with dots keeps the length unchanged, so index
	                    	   // rollLen is the end of the builder and the dots are appended after
	                    	   // the word.
	                    	   sb.insert(rollLen,"\u00B7");
	                        } 
	                       tmp2 = tempPreserveFront+sb.toString();
	                       tempPreserveFront = "";
	                       
	                       len = tmp2.length();
	                       System.out.println("NEW LENGTH of line after formatting: "  + len);
	                       

	                       adjustedSJ.add(remaining);

	                    }

                    }
                    
                System.out.println("Completed line:"+tmp2);
                // Resetting here means the next iteration starts the new line with only the
                // carried word.
                balancedJoiner = new StringJoiner(separator);
                wordCount = 0;
                adjStr = "";

                sb.delete(0,sb.length());

                newLines[lineIndex] = tmp2;
                lineIndex++;
                
                System.out.println("This word will be carried over to next line:"+remaining + "\n");
            }
           
        }// end of while loop   
        
        // After a final overflow the joiner has just been reset and is empty. In that case the
        // carried word in token becomes the whole last line.
        temp = balancedJoiner.toString();
        System.out.println("Last token processed:"+token); 
        System.out.println("------Currently in last line:"+temp);

        
        
        System.out.println("---------------------------");
       if(temp.isEmpty()){
    	   temp = token;
       }
       System.out.println("Finally completing the last line:"+temp);
       int tempLen = temp.length();

       // token is empty only when the last token closed an exact-fit line or the input had no
       // words. Then nothing is left to pad or store.
       if( token != "") {  
            if(!st.hasMoreTokens()) {                

            try {  
                
                // A carried word alone on the last line is never counted in the loop, so it is
                // counted as one word here.
                if (wordCount==0 && totalWordCount>0) wordCount = wordCount+1;
            
                System.out.println("Left over StringJoiner: "+wordCount + " word(s)=>   " + temp + "  "+"("+tempLen+ " chars inc white space)");
                System.out.println("Total running words: "+totalWordCount);
                
                int buffer = limit-tempLen;

                System.out.println("Buffer is: "+buffer);
                
                // a single word divides by zero and is handled in the catch
                balancePadding = buffer % (wordCount-1);
                
                // The last line follows the same even-spread rule. For example, "a b c" (5) at
                // limit 9 gives 2 extra dots per gap: "a···b···c".
                if(balancePadding ==0 && wordCount>1) {
                    balancePadding = buffer/(wordCount-1);
                    System.out.println("It will now process the string with extra: "+balancePadding+" padding between words:"+temp);
                    
                    
                    if(balancePadding >0){
                        for(int k=0; k<balancePadding;k++){
                            // adjStr is empty here because every completed line clears it, so it
                            // holds only this line's extra dots.
                            adjStr=adjStr+"\u00B7";
                        }                        
                    }
                    StringTokenizer tempST = new StringTokenizer(temp, separator);
                    
                    StringJoiner anotherSJ = new StringJoiner("\u00B7"+adjStr);
                    
                    while (tempST.hasMoreTokens()) { 
                       anotherSJ.add(tempST.nextToken()); 
                       System.out.println("your line getting bigger:"+anotherSJ.toString() + "(" +anotherSJ.toString().length()+ " chars inc white space will NOT exceed "+limit+")");
                              }                        

                        if(wordCount!=0) {
                            sb.append(anotherSJ);

                            tmp2 = sb.toString();
                        }                        

                }else if(totalWordCount>0) {

                        System.out.println("Last word in final line:"+token);
                        
                        System.out.println("CURRENT LENGTH of line: "+tempLen);

                        // Unlike middle lines, an uneven last line is padded at the end. For
                        // example, "ab cd ef" at limit 11 gives "ab·cd·ef···".
                        sb.append(temp.replace(separator,"\u00B7"));
                        System.out.println(temp +   "   =>qualifies for " + buffer+ " padding at end since it has:" + wordCount + " word(s)");
                        for(int k=0;k<buffer; k++){
                            // tempLen equals the builder length after the replace, so each dot is
                            // appended after the last word.
                            sb.insert(tempLen,"\u00B7");
                            
                        }
                        tmp2 = tempPreserveFront + sb.toString();
                        tempPreserveFront = "";//reset
                }

                }catch(ArithmeticException f){
                	System.out.println("Entering here most likely due to having one word in the line");
                	
                    System.out.println("So the StringBuilder should be empty: "+sb.toString());
                    // With one word the gap count is zero and the modulo throws. The last token is
                    // then padded at the end up to the width measured from temp.
                    sb.append(token);
                    tempLen = temp.length();
                    int buffer = limit-tempLen;
                    
                    System.out.println(temp +   "   =>qualifies for " + buffer+ " padding at end since it has:" + wordCount + " word(s)");
                    System.out.println("This is existing frontal padding first line: <" +whitePadding+">");
                    for(int k=0;k<buffer; k++){
                        sb.insert(sb.length(),"\u00B7");
                        
                    }
                    tmp2 = tempPreserveFront + sb.toString();
                    tempPreserveFront = "";//reset
                    
                }
                
        }
        
        int len = tmp2.length();
        System.out.println("completed line:"+tmp2);
        // The last line is stored after all the lines completed in the loop, which keeps the array
        // in reading order.
        newLines[lineIndex]  = tmp2;
        lineIndex++;
        System.out.println("NEW LENGTH of line:"+len);
        
        }
       
        System.out.println("\n\n----THIS WILL PRINT ENTIRE TEXT--------------");
        
        System.out.println("KEY: "+limit+" line limit");
        
        System.out.println("\u00B7"+"=Calculated formatting padding (including inter-word spacing)");
        System.out.println(paddingType+"=existing frontal padding");
        System.out.println("Existing frontal whitespace is preserved on the first line only.");
        System.out.println("Existing inter-word spaces are normalised before justification.\n\n");
     
       // Stopping at the first null skips the unused array slots.
       for(String newLine: newLines){
            if(newLine == null){
                break;
            }
            System.out.println(newLine);
       }

       System.out.println("---------------------------------------------------------------------------");
        
    }
}
