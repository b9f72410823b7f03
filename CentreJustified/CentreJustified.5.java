/*
 * Centre-justifies a text into lines of at most lineLimit characters and logs every step to the
 * console. main splits the text on spaces and tabs and grows a StringJoiner line one word at a
 * time. When a word pushes the line past the limit, main rolls back to the previous line, carries
 * the word over, and pads the rolled-back line; a line that lands exactly on the limit is kept as
 * it is. Padding runs through shared static state: main sets buffer, createCentrePadding turns it
 * into a front/end split, and applyCentrePadding inserts markers around the shared builder sb, so
 * these steps must run in that order on an sb that holds only the line. installColour runs first,
 * because it picks the marker characters and wraps System.out. Finished lines collect in myOutput
 * and are printed together at the end.
 */
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.StringJoiner;
import java.util.StringTokenizer;

/* Centre-justifies a sample text into lines of at most lineLimit characters,
printing each step. Padding is split between the front and the end of each line,
with any odd extra character placed at the end. */

public class CentreJustified {
//lineLimit - maximum number of characters in a line
static int lineLimit=16;
/**
 * Set from buffer by createCentrePadding and assigned again at one call site; only the logs use
 * the split it stands for.
 */
static int centrePadding=0;
/**
 * Characters still free on the line, lineLimit minus the line's length; main sets it before every
 * padding call.
 */
static int buffer=0;
/**
 * Markers added on each side before any odd extra is appended at the end.
 */
static int halfExtraPaddingBetweenWords=0;
/**
 * Chooses the symmetric branch in applyCentrePadding; only that method clears it, so each
 * createCentrePadding call must be followed by an apply.
 */
static boolean evenBuffer=false;
/**
 * Replaced in main by the second private-use marker, which stays distinct from any genuine '·' in
 * the source such as the one in the sample.
 */
static String paddingTest="·";
static int lengthLastLine=0;
/**
 * Shared work buffer: it holds the line being padded, and applyCentrePadding edits it in place.
 */
static StringBuilder sb = new StringBuilder();

/**
 * Snapshot of the joined line before the newest word, used as the rollback target when that word
 * overflows.
 */
static String lineBeforeLastWord="";
/**
 * Flag for the single-character case; applyCentrePadding resets it to 0 after use.
 */
static int totalExtraPaddingBetweenWords=0;
//Method to create a padding between words depending upon the buffer
	public static void createCentrePadding(){
	centrePadding=buffer;
	// Example with buffer 4: half becomes 2 and the even branch adds 2 markers at each end. Buffer
	// 0 also counts as even and adds nothing.
	if(buffer%2==0) {
		halfExtraPaddingBetweenWords=centrePadding/2;
		evenBuffer=true;
	}
		else {
			// Example with buffer 5: half becomes 2, and applyCentrePadding adds 2 in front and 3
			// at the end. Buffer 1 takes the else path and gets one marker at the end.
			if(buffer>1){			
				halfExtraPaddingBetweenWords=(centrePadding-1)/2;
			} else totalExtraPaddingBetweenWords=1;
		}	
	}

//Method to decide where the extra/leftover padding should be placed and applied
	public static void applyCentrePadding(int lineLength){
	

     // The lineLength argument is not read; the amounts come only from the fields set by
     // createCentrePadding.
     if (evenBuffer)
     {
     	for (int j=0; j<halfExtraPaddingBetweenWords; j++)
     	{ sb.insert(0, paddingTest);   
      	  sb.insert(sb.length(), paddingTest);
      	System.out.println("Your line getting bigger:" + sb.toString()+"("+sb.length()+" chars inc white space will NOT exceed "+lineLimit+")");
      	}
     	
     }
       else if(totalExtraPaddingBetweenWords==1)
       {  
   
			sb.insert(sb.length(), paddingTest);
       		System.out.println("Your line getting bigger:" + sb.toString()+"("+sb.length()+" chars inc white space will NOT exceed "+lineLimit+")");
          totalExtraPaddingBetweenWords=0;
		}else {		
		
		// Odd buffers above 1: put half on each side, then append the leftover marker after the
		// loop so the end gets the extra one.
		for (int j=0; j<halfExtraPaddingBetweenWords; j++)
     	{ sb.insert(0, paddingTest);   
      	  sb.insert(sb.length(), paddingTest);
      	System.out.println("Your line getting bigger:" + sb.toString()+"("+sb.length()+" chars inc white space will NOT exceed "+lineLimit+")");
      	}
			sb.insert(sb.length(), paddingTest);
       		System.out.println("Your line getting bigger:" + sb.toString()+"("+sb.length()+" chars inc white space will NOT exceed "+lineLimit+")");


		}

     // Cleared here so that an even result cannot leak into the next line's padding.
     evenBuffer=false;
	}

    public static void main(String[] args) {
       System.out.println("Welcome to Online IDE!! Happy Coding :)");                 //Getting a fancy welcome message out of the way
        
        System.out.println("------------------Centre Justification--------------------");

        String s = "test· test";                                                                                                   //S is the source text you want to centre justify

		String lastLineLeftover="";
		String word="";
		int currentLineLengthAfter=0;
		String completedLine="";
		String leftoverLine="";
		int lengthLastLeftover=0;
		int paddingOn=1;
		String temp="";
		String space=" ";
		int wordsInLine=0;
		int totalWordCount=0;
        int currentLineLengthBefore=0;
		String carriedFront="";

    	String leftoverStringJoiner="";

        

        String firstWord="";
        // Must run before any marker is logged; it returns the leading-whitespace marker and the
        // padding marker.
        String[] colourParameters=installColour(s);
        String frontMarker=colourParameters[0];
        paddingTest=colourParameters[1];

        final int tabLength=8;
		// Output slots; only non-null entries are printed at the end.
		String[] myOutput = new String[1000];
		int currentLineLoop=0;
				StringJoiner  sj = new StringJoiner(space);



		int leftoverLineNumber=0;



		// Tokenising drops the leading whitespace, which is why the loop below records it
		// separately as markers.
		StringTokenizer st=new StringTokenizer(s, " \t");
		int leadingWhiteSpaceSum=0;

		int startIndex=0;

		String firstWordWithPadding="";

    
		System.out.println();

		System.out.println();
		printKey(lineLimit, frontMarker, paddingTest);
		System.out.println("Centre justification rule: Calculated padding is split equally wherever possible.");
		System.out.println("When calculated padding is odd, the extra character is placed at the end of the line.");
		System.out.println();
		System.out.println("Original Text:" +s+"\n");

		// leading whitespace becomes marker characters; a tab advances to the next tab stop
		for(int i= startIndex; i< s.length();i++) {
			if(s.charAt(i) != ' ' && s.charAt(i) != '\t'){
				startIndex=i;
				break; //stop at the first non-whitespace character
			} else {
				// A tab jumps to the next multiple of 8. For a space then a tab: 1, then 8-1%8=7,
				// giving 8 columns.
				int whiteCharSpace=s.charAt(i) == '\t' ? tabLength - leadingWhiteSpaceSum%tabLength : 1;
				leftoverLine=leftoverLine+frontMarker.repeat(whiteCharSpace);

				leadingWhiteSpaceSum=leadingWhiteSpaceSum+whiteCharSpace;
				
			} 
		}

// start iterating over the words of the main text
        while (st.hasMoreTokens()) {     
 			// A word carried over from an overflowed line starts the new line before the next
 			// token is read.
 			if(temp !=""){
					sb.append(temp);	 
					sj.add(sb); 
					temp="";
					sb.delete(0, sb.length());
					wordsInLine++;
				}
			word = st.nextToken();
			String tokenFirstWord = word.toString();
			int lengthOfWord = tokenFirstWord.length();

			// Only the first word gets the leading-whitespace markers, so that whitespace survives
			// on the first line only.
			if(totalWordCount==0){
				sb.append(leftoverLine);
				sb.append(tokenFirstWord);
				firstWordWithPadding=leftoverLine+tokenFirstWord;
			}

			totalWordCount++;

           
			// Leading whitespace counts only toward the first word, since that word alone carries
			// it.
			if(lengthOfWord + (totalWordCount==1 ? leadingWhiteSpaceSum : 0) > lineLimit){
				System.out.println("The following word cannot fit within the line limit of "+ lineLimit +" characters, including any existing frontal whitespace:"+word);
				System.out.println("This application does not split words across multiple lines.");
				System.exit(0);
			}

			sb.delete(0, sb.length());
			if(totalWordCount>0){
				sb.append(tokenFirstWord);
			}

			// Taken before the new word is added, so it is exactly the line to fall back to on
			// overflow.
			lineBeforeLastWord=sj.toString();

               if(leftoverLine=="") {
            	sj.add(sb);
                 } else {
				System.out.println("Your existing frontal padding:"+leftoverLine);																					
            	sj.add(firstWordWithPadding);
				System.out.println("This is the token chosen:"+firstWordWithPadding);																					
              	 }
            
				// Saved before leftoverLine is cleared. From the second word on, this holds an
				// empty string.
				carriedFront=leftoverLine;
				leftoverLine="";
           		 sb.delete(0, sb.length());



            String currentLine = sj.toString();

			int currentLineLengthAtLoopBeginning=currentLine.length();

			wordsInLine++;


			System.out.println("Your line getting bigger:" + currentLine+"("+currentLineLengthAtLoopBeginning+" chars inc white space)");


		System.out.println("Number of words in current line before checking its length: "+wordsInLine);

        if (currentLineLengthAtLoopBeginning ==lineLimit) {  
        	completedLine=currentLine;

		  	 	// An exact fit gets no extra padding; only its joining spaces become markers.
		  	 	String storedLine=completedLine.replace(space, paddingTest);
				myOutput[currentLineLoop] = storedLine;		
				currentLineLoop++;   
				int completedLineLength = completedLine.length();//variable that measures the total characters
		        
                System.out.println("Completed line:" + currentLine);

                sj = new StringJoiner(space);
                wordsInLine=0;
				leftoverLine="";
				sb.delete(0, sb.length());
                 lastLineLeftover="";
				 // Clearing word tells the final block that nothing is left pending.
				 word="";
				System.out.println("NEW LENGTH of line:" + completedLineLength);

            }

    // Example with limit 16: "hello world" is 11, and adding "again" makes 17, so the line rolls
    // back to 11 and "again" is carried over.
    if (currentLine.length() >  lineLimit) {
 
		currentLineLengthBefore=lineBeforeLastWord.length();
		System.out.println("Rolled back to(due to exceeding "+lineLimit+"):" + lineBeforeLastWord);
		System.out.println("Length rolled back line: " + currentLineLengthBefore);

		temp = word; 

        System.out.println("This word getting truncated:" + temp);
		wordsInLine--;
		// Example: 16-11 gives buffer 5 for "hello world".
		buffer = lineLimit - currentLineLengthBefore;
		System.out.println("The current buffer is: "+buffer);
		System.out.println("Number of words to accommodate for: "+wordsInLine+"("+lineBeforeLastWord+")");


		System.out.println("Last word in tokenizer should be same as truncated word:" +word);

		System.out.println("Total word count: "+totalWordCount);
		System.out.println("Word count after rollback: "+wordsInLine+"("+lineBeforeLastWord+")  "+currentLineLengthBefore+" chars");
	

		System.out.println("Value of temp:" + temp);
        if(buffer>=0){
			StringJoiner rolledBackJoiner = new StringJoiner(space);
			completedLine="";
			try {
				// a line with a single word divides by zero here and is handled in the catch
				if (buffer%(wordsInLine-1)==0 && wordsInLine>1){
					
					// Each pass re-joins one more token and pads it, overwriting completedLine, so
					// the result after the last pass is the full line. In the example this is two
					// front markers, then hello, a marker, world, and three end markers, 16 in
					// all.
					createCentrePadding();
					System.out.println("CURRENT LENGTH of line: " + currentLineLengthBefore);
					System.out.println("Qualified for extra padding");
					System.out.println(lineBeforeLastWord+"=> qualifies for "+buffer/2+" additional padding at front and "+ (buffer-(buffer/2)) +" at end");
					StringTokenizer stNoExtraPadding = new StringTokenizer(lineBeforeLastWord, space);				
					while (stNoExtraPadding.hasMoreTokens()) {
						rolledBackJoiner.add(stNoExtraPadding.nextToken());
						sb.append(rolledBackJoiner.toString().replace(space, paddingTest));
						createCentrePadding();
						applyCentrePadding(rolledBackJoiner.toString().length());
						completedLine=sb.toString();
						sb.delete(0, sb.length());					

					}	
					System.out.println("NEW LENGTH of line after formatting: " + completedLine.length());
					
				}
					else {           
							// Uneven split between words: the whole line is marker-joined and
							// padded in one pass.
							if (temp!="") {
								createCentrePadding();
								centrePadding=buffer;
								System.out.println(lineBeforeLastWord+"=> qualifies for "+buffer/2+" additional padding at front and "+ (buffer-(buffer/2)) +" at end");
								sb.append(lineBeforeLastWord.replace(space, paddingTest));
								
																			 													
								System.out.println("CURRENT LENGTH of line: " + currentLineLengthBefore);
								applyCentrePadding(currentLineLengthBefore);
								completedLine=carriedFront+sb.toString();
								carriedFront="";
							


								


								int completedLineLength = completedLine.length();
								System.out.println("NEW LENGTH of line after formatting: " + completedLineLength);
								rolledBackJoiner.add(temp);	
							}
					}

		}catch (ArithmeticException e) {
			// Reached when the rolled-back line has one word, because wordsInLine-1 is 0 and the %
			// throws first.
			if (temp!="") {
					centrePadding=buffer;
					System.out.println(lineBeforeLastWord+"=> qualifies for "+buffer/2+" additional padding at front and "+ (buffer-(buffer/2)) +" at end");
					sb.append(lineBeforeLastWord.replace(space, paddingTest));
					System.out.println("CURRENT LENGTH of line: " + currentLineLengthBefore);
					createCentrePadding();
					applyCentrePadding(currentLineLengthBefore);
					completedLine=carriedFront+sb.toString();			
					carriedFront="";
					int completedLineLength = completedLine.length();
					System.out.println("NEW LENGTH of line after formatting: " + completedLineLength);
					rolledBackJoiner.add(temp);	
				}
		}
				System.out.println("Completed line:"+completedLine);			
				// Starts a fresh line; temp stays set, so the carried word opens the next
				// iteration.
				sj = new StringJoiner(space);
				wordsInLine=0;
				leftoverLine="";
				sb.delete(0, sb.length());

			
				myOutput[currentLineLoop] = completedLine;	
				currentLineLoop++;
			System.out.println("This word will be carried over to next line:" + temp+"\n");
	
     }
} 




}
               // If the last token overflowed, sj was reset and the carried word was never added,
               // so this is empty.
               lastLineLeftover=sj.toString();
 
				    System.out.println("Last token processed:" +(word.isEmpty()?"<>":word));
				    System.out.println("---Currently in last line:" +(lastLineLeftover.isEmpty()?"<>":lastLineLeftover));
				 	System.out.println("---------------------------");

				
			// That case is covered here: the carried word, still in word, becomes the last line.
			if (lastLineLeftover.isEmpty()){lastLineLeftover=word;}
				System.out.println("Finally completing the last line:" +(lastLineLeftover.isEmpty()?"<>":lastLineLeftover));

        lengthLastLine=lastLineLeftover.length();
			


		if(word!= ""){

			try{
				if(!st.hasMoreTokens()){	
					// A lone carried word was never counted, so it is counted here as one word.
					if(wordsInLine==0 && totalWordCount>0)  wordsInLine++;
					System.out.println("Left over StringJoiner: "+wordsInLine+" word(s) =>"+(lastLineLeftover)+"("+lengthLastLine+" chars inc white space)");
					System.out.println("Total running words: "+totalWordCount);
				    buffer = lineLimit - lengthLastLine;

					System.out.println("Buffer is: "+buffer);
					
					// a line with a single word divides by zero here and is handled in the catch
					if (buffer%(wordsInLine-1)==0 && wordsInLine>1)
					{	
						createCentrePadding();

					    System.out.println(lastLineLeftover+"=> qualifies for "+buffer/2+" additional padding at front and "+ (buffer-buffer/2) +" at end");
						StringTokenizer stLastLine = new StringTokenizer(lastLineLeftover, space);

						StringJoiner sjLast = new StringJoiner(space);
						while (stLastLine.hasMoreTokens()) {
							sjLast.add(stLastLine.nextToken());
						}  
						sb.delete(0, sb.length());

						// paddingOn is always 1, so this block always runs.
						if(paddingOn!=0){
																										
							sb.append(sjLast.toString().replace(space, paddingTest));
							String textToPad=sjLast.toString();
							int originalLineLength = textToPad.length();
						
							createCentrePadding();
							applyCentrePadding(originalLineLength);
							
							completedLine=sb.toString();
							}
					}else if(totalWordCount>0)
				{ 

					System.out.println("Final line awaiting padding:" +(lastLineLeftover));
					System.out.println("CURRENT LENGTH of line: " + lengthLastLine);
					
					sb.append(lastLineLeftover.replace(space, paddingTest));
					
					System.out.println(lastLineLeftover+"=> qualifies for "+buffer/2+" additional padding at front and "+ (buffer-buffer/2) +" at end");
					createCentrePadding();
					
					applyCentrePadding(lengthLastLine);				
					
					completedLine=carriedFront+sb.toString();
					carriedFront="";
				
				}
				}
			}catch (ArithmeticException e)
			{
				System.out.println("Entering here most likely due to having one word in the line");
				System.out.println("So the StringBuilder should be empty:<" +sb.toString()+">");
				// sb is empty here because every loop path cleared it. The bare word is used, with
				// any saved leading markers added in front below.
				sb.append(word);
				lengthLastLine=lastLineLeftover.length();
				buffer = lineLimit - lengthLastLine;
				System.out.println(lastLineLeftover+"=> qualifies for "+buffer/2+" additional padding at front and "+ (buffer-buffer/2) +" at end");
				  
				createCentrePadding();			
				applyCentrePadding(lengthLastLine);
				 
				
				completedLine=carriedFront+sb.toString();
			} 

			int completedLineLength = completedLine.length();
		    System.out.println("completed line:" + completedLine);			
		    	String storedLine=completedLine;
				myOutput[currentLineLoop] = storedLine;
				currentLineLoop++;

		    System.out.println("NEW LENGTH of line:" + completedLineLength);
		}
	
		System.out.println("\n\n----THIS WILL PRINT ENTIRE TEXT--------------");  
		System.out.println();
		System.out.println("------START JUSTIFICATION------");
		// Skips unused slots, so lines print in the order they were stored.
		for(String resultsLine: myOutput){
			if(resultsLine!=null) System.out.println(resultsLine);
		}
		System.out.println("-------END JUSTIFICATION-------");

		System.out.println();
		printKey(lineLimit, frontMarker, paddingTest);
	    }

	    static void printKey(int lineLimitParam, String frontMarker, String paddingMarker) {
			System.out.println("KEY: " + lineLimitParam + " line limit");
			System.out.println(frontMarker + " = Existing frontal whitespace");
			System.out.println(paddingMarker + " = Calculated formatting padding (including inter-word spacing)");
			// The "*" fallback means the markers are plain characters that could also appear in
			// the input.
			if (Boolean.getBoolean("justification.plain") || frontMarker.equals("*")) {
				System.out.println("Plain output: genuine marker characters may be visually indistinguishable.");
			} else {
				System.out.println("Default colour = Original input characters");
			}
			System.out.println("Existing frontal whitespace is preserved on the first line only.");
			System.out.println("Existing inter-word spaces are normalised before justification.");
		}

		// Picks two private-use characters absent from the source as markers and
		// replaces System.out with a stream that prints them as coloured '*' and '·'
		static String[] installColour(String source) {
			char first='\0', second='\0'; 
			// Scans the Unicode Private Use Area for the first two characters the source does not
			// contain.
			for (char candidate='\uE000'; candidate<='\uF8FF'; candidate++) {
				if (source.indexOf(candidate)<0) { if(first=='\0')first=candidate; else {second=candidate;break;} }
			}
			// '\0' is the "not found" sentinel, so fewer than two free characters falls back to
			// plain '*' and '·'.
			if (second=='\0') {
				System.err.println("Colour unavailable: internal marker pool exhausted; using plain output.");
				return new String[]{"*", "·"}; 
			}
			final char firstColour=first, secondColour=second;
			final boolean plain=Boolean.getBoolean("justification.plain");
			final PrintStream original=System.out;
			// Only println(String) translates markers. It writes them as '*' and '·', wrapped in
			// bright yellow or bright blue ANSI colour codes and a reset to the default colour,
			// unless the justification.plain property is set.
			System.setOut(new PrintStream(original,true,StandardCharsets.UTF_8){
				@Override public void println(String value){
					StringBuilder display=new StringBuilder();
					for(int i=0;i<value.length();i++){char c=value.charAt(i);
						if(c==firstColour||c==secondColour){
							if(!plain)display.append(c==firstColour?"\u001B[93m":"\u001B[94m");
							display.append(c==firstColour?'*':'·');
							if(!plain)display.append("\u001B[39m");
						}else display.append(c);
					}
					original.println(display.toString());
				}
			});
			return new String[]{String.valueOf(firstColour),String.valueOf(secondColour)};
		}

}
