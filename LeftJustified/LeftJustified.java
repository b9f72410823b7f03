/*
 * Reads Base64-encoded text and a line limit from the command line, splits the text at spaces into
 * lines of at most that limit, and pads each line on the right with middle dots to exactly the
 * limit. Words are added one at a time to a StringJoiner. A word that would push the line past the
 * limit is held in temp to start the next line, while the line without it is padded and stored in
 * phraseArray. Leading spaces of the text show as asterisks before the first word and count toward
 * the first line's length. The word or words left after the token loop are completed in a separate
 * final block, and then every stored line is printed with its spaces shown as middle dots.
 */
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.StringJoiner;
import java.util.StringTokenizer;

public class LeftJustified {

  /**
   * Expects args[0] as Base64 text and args[1] as a decimal integer; a missing argument, malformed
   * Base64 or a non-numeric limit ends with the exception thrown by the array access, the decoder
   * or Integer.parseInt.
   */
  public static void main(String[] args) {
    System.out.println ("Welcome to Online IDE!! Happy Coding :)");
    System.out.println ("------------------Left Justification--------------------");

	// args[0]: Base64-encoded text, args[1]: line limit in characters
	final String encodedText = args[0];
	String text = "";

	byte[] decodedBytes = Base64.getDecoder().decode(encodedText);
	text = new String(decodedBytes, StandardCharsets.UTF_8);
     	
	String stringDemo = "";
    String maxCharacters = args[1]; 
    int maxCharacters1 = Integer.parseInt(maxCharacters);
    String previousLine = "";
    int partialPad = 0;
    String partialSpaces = "";
    String temp = "";
    int decision = 0;
    int canDo = 1;

    int flag = 0;

    String hasMaxCharacter = "";
    String space = " ";
    int validCount = 0;
    String finalResult = "";
    int totalWordCount = 0;
    int partialCharacters = 0;

    int resetPreviosLineCharCount = 0;
    int normalIndex = 0;
    String frontalValue = "";
    String carriedFront = "";
    String buildFrontTag = "*";

    // This is needed to first account for the actual whitespace prior 
    // start of string literal in the entire word collection
    int frontal = 0;

    // Capacity of the array holding the completed lines
    int maxLines = 1000;
    final String[] phraseArray = new String[maxLines];
    int phraseArrayIdx = 0;
    // Use a visible middle dot as a placeholder for the whitespace we add to complete our line
    String visibleSpace = "\u00B7"; 
    StringJoiner word = new StringJoiner(space);
    int currentTokenCharCount = 0;
    // Splits only on the space character, so runs of spaces collapse and tabs or newlines stay
    // inside words; the same tokenizer is tested again after the loop to confirm every token was
    // consumed.
    StringTokenizer tokenizer = new StringTokenizer(text, space);
    String temp1 ="";
    StringBuilder buildWord = new StringBuilder(); 
    String compareWord = "";
    System.out.println("Original Text:"+text+"\n");
    // Counts leading spaces into frontal and adds one asterisk per space to frontalValue; an
    // all-space text yields no tokens, so the loop below never runs and no line is stored.
    for (int i = normalIndex; i < text.length(); i++){
        if (text.charAt(i) != ' '){
        normalIndex = i;
        break;
        }
        else{
        frontal++;
        frontalValue += buildFrontTag;
        }
    }

    while (tokenizer.hasMoreTokens()) {
        // Start the line with the word carried over from the previous line
        if (temp != ""){
            buildWord.append(temp);
            word.add(buildWord);
            temp = "";
            buildWord.delete(0, buildWord.length());
            validCount++;
        }
        
        temp1 = tokenizer.nextToken();
        
        stringDemo = temp1.toString();
        int stringLength = stringDemo.length();

		// For the first token only, compareWord gets the asterisk prefix; the buildWord contents
		// set here are cleared again before use.
		if (totalWordCount == 0) {
	 		buildWord.append(frontalValue);
	 		buildWord.append(stringDemo);
	 		compareWord = frontalValue + stringDemo;
		}

		// && binds tighter than ||, so the first token is tested with the leading-space count
		// added and every later token by its own length; words are never split, so one that is too
		// long stops the program. Example: limit 5, two leading spaces and first word abcd give 4
		// + 2 > 5 and exit.
		if ( (totalWordCount + 1 == 1) && (stringLength + frontal > maxCharacters1) ||    ( (totalWordCount + 1 > 1) && (stringLength > maxCharacters1) )) {
			System.out.println ("The following word cannot fit within the line limit of " +maxCharacters1+ " characters, including any existing frontal whitespace: "+temp1);
			System.out.println("This application does not split words across multiple lines.");
			System.exit(0);
		}

        totalWordCount++;
        
        buildWord.delete(0, buildWord.length());
        if (totalWordCount > 0){
           buildWord.append(stringDemo);
        }
        // Snapshot of the line before this token joins it; if the token makes the line overflow,
        // this snapshot is the line that is kept.
        previousLine = word.toString();
       
        // A reference comparison that holds while frontalValue is still the empty literal, that is
        // with no leading spaces or for any token after the first, so the asterisk prefix enters
        // the line only once.
        if (frontalValue == ""){
        word.add(buildWord);
        } 
 		else{
 		System.out.println("Your existing frontal padding:"+frontalValue);
 		word.add(compareWord);
 		System.out.println("This is the token chosen:"+compareWord);
 		}
        // carriedFront keeps the prefix only during the first token's pass; each later pass resets
        // it to empty.
        carriedFront = frontalValue;
        frontalValue = "";
        buildWord.delete(0, buildWord.length());
        finalResult = word.toString();

        int tempLen = finalResult.length();
        
        validCount++;
        System.out.println("Your line getting bigger:"+finalResult+"("+ tempLen+" chars inc white space)");
        System.out.println("Number of words in current line before checking its length: "+validCount);

        // An exact fit is stored at once with its spaces shown as dots and the line reset; setting
        // temp1 to the empty literal tells the final block that nothing is left when the text ends
        // here.
        if (tempLen == maxCharacters1) {
            previousLine = finalResult;
            phraseArray[phraseArrayIdx]= finalResult.replace(space, visibleSpace);
            phraseArrayIdx++;
             int completedLength = previousLine.length();
            System.out.println("Completed line:"+finalResult);
            word = new StringJoiner (space);
            validCount = 0;
            partialSpaces = "";
            buildWord.delete(0, buildWord.length());
            temp1 = "";
            stringDemo="";
             System.out.println("NEW LENGTH of line:"+completedLength);
        }

        // Example: limit 10 and words aa bb cc dd build aa bb cc dd at 11 chars, so aa bb cc (8
        // chars) is kept, the gap is 2 and dd is carried forward.
        if (tempLen > maxCharacters1) {

            String tryTempWords = previousLine;
            int tryTemp = tryTempWords.length();
            System.out.println("Rolled back to(due to exceeding "+maxCharacters1+"):"+tryTempWords);
            System.out.println("Length rolled back line: "+tryTemp);
            temp = stringDemo;
            System.out.println("Whole word removed from current line and carried forward: "+temp);
            validCount--;
            partialCharacters = maxCharacters1 - tryTemp;
            System.out.println("The current buffer is: "+partialCharacters);
            
            System.out.println("Words retained in current line: "+validCount+"("+tryTempWords+")");
            System.out.println("Most recently read token (carried forward): "+stringDemo);
            System.out.println("Total word count: "+totalWordCount);
            System.out.println("Word count after rollback: " +validCount+"("+tryTempWords+")"+"  "+tryTemp+" chars");
            System.out.println("Value of temp:"+temp);
            
             
             // A negative gap skips the completion steps below, so word is not reset and the next
             // token joins the same line.
             if (partialCharacters < 0){
             continue;
             }
            
             
            StringJoiner formattedJoiner = new StringJoiner(space); 
            stringDemo = "";
             
             try{
             	 // With one retained word the divisor is zero and the ArithmeticException leads to
             	 // the catch block; otherwise the remainder only chooses between two paths that
             	 // both put all padding at the line's end. In the example, 2 % (3 - 1) is 0 with
             	 // three words, so this first path runs.
             	 partialPad = partialCharacters % (validCount-1);

			    if ((partialPad == 0) && (validCount > 1)) {
			      int x = partialCharacters;
			      System.out.println("CURRENT LENGTH of line: "+tryTemp);
			      System.out.println("Qualified for extra padding");
			      System.out.println(x+ " extra padding at end of:"+tryTempWords);
			      for(int i=0; i<x; i++){
			        partialSpaces += visibleSpace;
			      }
			      System.out.println("It will now process truncated string with extra "+x+ " padding at the end of:"+tryTempWords);
				StringTokenizer lineTokens = new StringTokenizer(tryTempWords, space);

				// Rebuilds the retained line word by word, and each pass rewrites stringDemo with
				// the whole line so far followed by partialSpaces, so after the last word it holds
				// aa·bb·cc·· in the example.
				while (true){
				      if(lineTokens.hasMoreTokens()){
				        stringDemo = lineTokens.nextToken();
				      }
				      else{
				        break;
				      } 
				    formattedJoiner.add(stringDemo);
				    
				    System.out.println("Your line getting bigger:"+formattedJoiner.toString()+"("+ formattedJoiner.toString().length()+" chars inc white space)");
				    
				    buildWord.append(formattedJoiner.toString().replace(space, visibleSpace));
				    
		            // Replacing a space with a dot keeps the length, so inserting at
		            // formattedJoiner.length() appends the padding at the end.
		            buildWord.insert(formattedJoiner.length(), partialSpaces);
		            stringDemo = buildWord.toString();
		            buildWord.delete(0, buildWord.length());
				}
				System.out.println("NEW LENGTH of line after formatting: "+stringDemo.length());
			    } 
			    else{
			        // temp was just set to the carried word, so this runs whenever the remainder
			        // is non-zero. Example: limit 10, retained a bb cc (7 chars, 3 words) and next
			        // word dddd give a gap of 3 and 3 % 2 = 1, so three dots are inserted at index
			        // 7, the end of the line: a·bb·cc···.
			        if(temp != ""){
			          System.out.println(tryTempWords + "   =>qualifies for "+partialCharacters+" padding at end since it has:"+validCount+" words");
			          buildWord.append(tryTempWords.replace(space, visibleSpace));
			          System.out.println("CURRENT LENGTH of line: "+tryTemp);
			          
			          for(int i=0; i<partialCharacters; i++){
			            buildWord.insert(tryTemp, visibleSpace);
			          }
			          stringDemo = carriedFront+buildWord.toString();
			          carriedFront = "";
			         
			          int formattedLength=stringDemo.length();
			         
			          System.out.println("NEW LENGTH of line after formatting: "+formattedLength);
			          
			          formattedJoiner.add(temp);
			        }
			    }
		} catch(ArithmeticException e){
           // Reached with a single retained word; that word alone is padded on the right up to the
           // limit.
           if(temp != ""){
          System.out.println(tryTempWords + "   =>qualifies for "+partialCharacters+" padding at end since it has:"+validCount+" words");
          buildWord.append(tryTempWords.replace(space, visibleSpace));
          System.out.println("CURRENT LENGTH of line: "+tryTemp);
          
          for(int i=0; i<partialCharacters; i++){
            buildWord.insert(tryTemp, visibleSpace);
          }
          stringDemo = carriedFront+buildWord.toString();
          carriedFront = "";
          
          int formattedLength=stringDemo.length();
          
          System.out.println("NEW LENGTH of line after formatting: "+formattedLength);
          
          formattedJoiner.add(temp);
        }
       }
			   
        // Each overflow not skipped above stores stringDemo as the finished line and starts a
        // fresh joiner, which the carried word enters at the top of the next pass.
        System.out.println("Completed line:"+stringDemo);
        word = new StringJoiner (space);
       
        validCount = 0;
        partialSpaces = "";
        buildWord.delete(0, buildWord.length());
        phraseArray[phraseArrayIdx]= stringDemo;
        phraseArrayIdx++;
        
        System.out.println("This word will be carried over to next line:" + temp1 + "\n");

      }
    }
    // word now holds the unfinished last line, or is empty when the final token was carried over
    // or the last line filled exactly; in the carried case the lone word is taken from temp1.
    String realFinal = word.toString();
    System.out.println("Last token processed:"+temp1);
    System.out.println ("------Currently in last line:" + realFinal);
    System.out.println ("---------------------------");
    if(realFinal.isEmpty()){
    realFinal = temp1;
    }
    
    System.out.println("Finally completing the last line:"+realFinal);
    int verifyFinalLen = realFinal.length();
    // temp1 is the empty literal only when no token was read or the exact-fit branch stored the
    // last line, and then there is nothing left to store.
    if(temp1 != ""){
        try{
          if(!tokenizer.hasMoreTokens()) {
          // After a rollback validCount was reset to zero, so the carried word is counted as one.
          if(validCount == 0 && totalWordCount > 0){
            validCount++;
           }
          System.out.println("Left over StringJoiner: "+validCount+" word(s)=>   "+ realFinal+"  ("+verifyFinalLen+" chars inc white space)");
          System.out.println("Total running words: "+totalWordCount);
          
          partialCharacters = maxCharacters1 - verifyFinalLen;
          System.out.println("Buffer is: "+partialCharacters);
          
          int x = partialCharacters;
          
          // Same test as in the loop: a single word divides by zero and reaches the catch block.
          // Example: limit 10 and a lone carried word dd give a gap of 8, so the line becomes dd
          // followed by eight dots.
          partialPad = partialCharacters % (validCount-1);
          
          // zero is divisible by any number
          if((partialPad == 0) && (validCount > 1)) {
            System.out.println("It will now process the string with extra: "+x+ " at the end of:"+realFinal);
             if(x>0){
              for(int i=0; i<x; i++){
                partialSpaces += visibleSpace;
              }
            }
            StringTokenizer lastLineTokens = new StringTokenizer(realFinal, space);
            word = new StringJoiner (space);
            
            while (true){
              if(lastLineTokens.hasMoreTokens()){
                stringDemo = lastLineTokens.nextToken();
              }
              else{
                break;
              } 
              word.add(stringDemo);
              
              System.out.println("your line getting bigger:"+word.toString()+"("+ word.toString().length()+" chars inc white space will NOT exceed "+maxCharacters1+")");
            }
            // canDo starts at 1 and is cleared only here, so this block runs the one time it is
            // reached.
            if(canDo != 0){
	           buildWord.append(word.toString().replace(space, visibleSpace));  
	           buildWord.insert(word.length(), partialSpaces);
	           stringDemo = buildWord.toString();
	           canDo = 0;
            }
          }else if (totalWordCount > 0){
            System.out.println("Final line awaiting padding:"+realFinal);
            System.out.println("CURRENT LENGTH of line: "+verifyFinalLen);
            buildWord.append(realFinal.replace(space, visibleSpace));
            System.out.println(realFinal + "   =>qualifies for "+partialCharacters+" padding at end since it has:"+validCount+" word(s)");
            
            for(int i=0; i<partialCharacters; i++){
            buildWord.insert(verifyFinalLen, visibleSpace);
            }
            stringDemo = carriedFront+buildWord.toString();
            carriedFront="";
            
        }
      }
        } catch (ArithmeticException e){
             System.out.println("Using the final-line arithmetic exception branch (no inter-word gap).");
             System.out.println("So the StringBuilder should be empty: "+buildWord.toString());
             // buildWord was emptied at the end of the last loop pass, so the line is just temp1
             // plus the gap in dots.
             buildWord.append(temp1);
             partialCharacters = maxCharacters1 - realFinal.length();
             System.out.println(realFinal + "   =>qualifies for "+partialCharacters+" padding at end since it has:"+validCount+" word(s)");
             for(int i=0; i<partialCharacters; i++){
             buildWord.insert(buildWord.length(), visibleSpace);
             }
             stringDemo = carriedFront+buildWord.toString();
             realFinal = "";
        }
       int finalLength =  stringDemo.length(); 
        System.out.println("completed line:"+stringDemo);
       
       // Stored after the loop lines, so the last line prints last.
       phraseArray [phraseArrayIdx] = stringDemo;
       phraseArrayIdx++;
       
       System.out.println("NEW LENGTH of line:"+finalLength);
    }
      System.out.println ("\n\n----THIS WILL PRINT ENTIRE TEXT--------------");
     System.out.println ("KEY: "+maxCharacters1+" line limit");
     System.out.println (visibleSpace+"=Calculated formatting padding (including inter-word spacing)");
     System.out.println (buildFrontTag+"=existing frontal padding");
     System.out.println ("Existing frontal whitespace is preserved on the first line only.");
     System.out.println ("Existing inter-word spaces are normalised before justification.\n\n");

    
    // Only filled slots are printed, in the order the lines were completed.
    for(String sentence : phraseArray){
        if(sentence != null){
        System.out.println(sentence);
        }
    }
     System.out.println("---------------------------------------------------------------------------");
  }

}
