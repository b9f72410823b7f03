/*
 * Decodes Base64 UTF-8 text from the first argument and breaks it into lines no longer than the
 * limit in the second argument, padding each stored line to exactly that limit and printing a
 * trace of every step. Leading spaces are counted once and shown as asterisks on the first line.
 * Words are split on spaces and rejoined with one space each, so runs of spaces collapse. Words
 * build up in a StringJoiner until the joined length reaches or passes the limit. An exact fit is
 * stored at once, while an overflow rolls the line back, carries the last word into the next line
 * and fills the gap with trailing middle dots; leftover words are finished after the loop and all
 * stored lines are printed at the end.
 */
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.StringJoiner;
import java.util.StringTokenizer;

/**
 * All logic lives in main, which keeps its state in local variables.
 */
public class LeftJustified {
  public static void main(String args[]) {
    
     // Your program begins with a call to main().
     System.out.println("Welcome to Online IDE!! Happy Coding :)");
     System.out.println("------------------Left Justification--------------------");
    // original String to left justify 
    String initialTxt = new String(
        java.util.Base64.getDecoder().decode(args[0]),
        java.nio.charset.StandardCharsets.UTF_8
    );
    String finalTxt="";
    //line max characters 
    int maxLstr = Integer.parseInt(args[1]); 
    String justTxt ="";
    // number of words read so far
    int counter=0;
    String spareTxt = "";
    // completed line
    String strCompose = "";
    // padding appended at the end of a line
    String tmpSt = "";
    int len =0;
    int applyPadding=1;
    int posTmp = 0;
    // word carried forward to the next line
    String tmp = "";
    String space = " ";
    // words in the current line
    int wordsInLine =0;
    int wordsTotal = 0;
    int padTotal = 0;
    int lineTotal = 0;
    int startPos = 0;
    // frontal padding kept for the first line
    String savedFrontal = "";
    String frontalBuffer = "";
    // Each leading space of the input is shown as this character on the first line.
    String frontalKey = "*";
    int frontalLength = 0;
    // Holds the finished lines in order, with lineIndex as the next free slot; text needing more
    // than 1000 lines runs past the array and throws.
    String[] linesArr =new String[1000];
    int lineIndex=0;

    // Replaces every space in a finished line and fills its tail; being a single char, it leaves
    // lengths unchanged, so lengths measured with spaces still hold.
    String sptKey="·";
    // String will contain final list of justified string 
    StringJoiner sj = new StringJoiner(space);
    int ctr=0;
    // StringTokenizer used to slice up sentences 
    StringTokenizer st = new StringTokenizer(initialTxt, space); 
    String token = "";
    StringBuilder outSb = new StringBuilder();
    String firstTxt = "";
     
  
    System.out.println("Original Text:" + initialTxt + "\n");
    
    // Counts only leading ' ' characters, adding one asterisk per space; text made only of spaces
    // yields no tokens and no output lines.
    for (int m=startPos; m<initialTxt.length(); m++) {
        if (initialTxt.charAt(m)!=' ' ) {
            int firstPos = m;
            break;
        }
        frontalBuffer = frontalBuffer + frontalKey;
        frontalLength++;
    }
    while (st.hasMoreTokens()) { 
        // a word carried forward from the previous line starts the new line
        if(tmp!="") {
            outSb.append(tmp);
            sj.add(outSb);
            tmp="";
            outSb.delete( 0, outSb.length() );
            wordsInLine++;
        }

        token = st.nextToken();

        String strTemp =token.toString();
        int lenw = strTemp.length();
        // Only the first word gets the asterisks in front, and firstTxt keeps that prefixed form
        // for the joiner below.
        if (counter == 0) {
	        outSb.append(frontalBuffer);
	        outSb.append(strTemp);
	        firstTxt = frontalBuffer + strTemp;
	    }
        counter++;
        // the first word also has to fit the existing frontal whitespace
        if (counter ==1) {
        	lenw = lenw + frontalLength;
        }
        // A word that can never fit ends the program with status 0 before any line is printed.
        if (lenw > maxLstr) {
        	System.out.println("The following word cannot fit within the line limit of " + maxLstr + " characters, including any existing frontal whitespace: " + token);
        	System.out.println("This application does not split words across multiple lines.");
        	System.exit(0);
        }
        else { 

            // Scan till line attains maximum size 
            // but line must not exceed maximum size 
            outSb.delete( 0, outSb.length() );
            if (counter > 0) {
	            outSb.append(strTemp);
            }
            // Snapshot of the line before this word joins it, used as the rollback target when the
            // word overflows.
            String rolledBackLine = sj.toString();

            // Until the first word is added, frontalBuffer holds the asterisks, so the first word
            // enters with its prefix; clearing it below sends every later word down the plain
            // path.
            if (frontalBuffer == "") {
                sj.add(outSb);
            } 
            else {
            	System.out.println("Your existing frontal padding:" + frontalBuffer);
            	sj.add(firstTxt);
            	System.out.println("This is the token chosen:" + firstTxt);
            } 
            savedFrontal = frontalBuffer;
            frontalBuffer = "";
            
            outSb.delete( 0, outSb.length() );
            
            // Length is measured with single spaces between words, so a later word fits only if it
            // plus one separator stays within the limit.
            String lineNow = sj.toString(); 
            int lineLen = lineNow.length();
            wordsInLine++;
            System.out.println("Your line getting bigger:" + lineNow + "(" + lineLen + " chars inc white space)");
            System.out.println("Number of words in current line before checking its length: " + wordsInLine);
             
            // line has exactly the maximum size
            if (lineLen==maxLstr) {
            	strCompose=lineNow;
            	linesArr[lineIndex]=lineNow.replace(space, sptKey);
            	lineIndex++;
	    		int newLen = strCompose.length();
            	System.out.println("Completed line:"+lineNow);
            	sj = new StringJoiner(space);
            	wordsInLine=0;
            	tmpSt="";
            	outSb.delete( 0, outSb.length() );
            	String strClear="";
            	token="";
	    		System.out.println("NEW LENGTH of line:" + newLen);
            }
            // Worked example with limit 10 and words ab cd efg hij: the joiner reaches ab cd efg
            // (9 chars), adding hij gives 13, so the line rolls back to 9 chars, hij is carried
            // and the buffer is 1.
            if (lineLen > maxLstr) { 
            	int rolledBackLength= rolledBackLine.length();
            	System.out.println("Rolled back to(due to exceeding " + maxLstr + "):" + rolledBackLine);
            	System.out.println("Length rolled back line: " + rolledBackLength);
            	// The loop top adds this word to the new line before reading the next token.
            	tmp = token;
                System.out.println("Whole word removed from current line and carried forward: " + tmp);
                wordsInLine--;
                int buffer = maxLstr - rolledBackLength;
                System.out.println("The current buffer is: " + buffer);
                System.out.println("Words retained in current line: " + wordsInLine +"(" + rolledBackLine + ")");
                System.out.println("Most recently read token (carried forward): " + token);
                System.out.println("Total word count: " + counter);
                System.out.println("Word count after rollback: " + wordsInLine + "(" + rolledBackLine + ")" + "  " + rolledBackLength + " chars");
                System.out.println("Value of temp:" + token);
                if (buffer>=0) {
                	StringJoiner sf = new StringJoiner(space);
                	strCompose = "";
                	try {
                		// a single-word line divides by zero and is handled in the catch
                		if (buffer % (wordsInLine-1) == 0 && wordsInLine > 1) {
                		    // This branch and the one below give the same shape: the retained
                		    // words joined by dots, then buffer dots at the end; for ab cd ef with
                		    // limit 10, buffer 2 and three words give ab·cd·ef·· here.
                		    int fillTo = buffer;
                		    System.out.println("CURRENT LENGTH of line: " + rolledBackLength);
                		    System.out.println("Qualified for extra padding");
                		    System.out.println(fillTo + " extra padding at end of:" + rolledBackLine);
	                		for (int i=0; i<fillTo; i++) {
	                		    tmpSt = tmpSt+sptKey;
	                		}
                		    System.out.println("It will now process truncated string with extra " + fillTo + " padding at the end of:" + rolledBackLine);
	                		// Rebuilds the line word by word; each pass overwrites strCompose, so
	                		// only the last pass, holding every word plus the fill, is kept.
	                		StringTokenizer sy = new StringTokenizer(rolledBackLine, space);
	                		while (sy.hasMoreTokens()) {
	                		    sf.add(sy.nextToken());
    		                	System.out.println("Your line getting bigger:" + sf.toString() + "(" + sf.toString().length() + " chars inc white space)");
    		                	outSb.append(sf.toString().replace(space, sptKey));
		                		// sf.length() equals the dotted text's length, so the fill lands
		                		// at the end.
		                		outSb.insert(sf.length(), tmpSt);
		                		strCompose = outSb.toString();
		                		outSb.delete( 0, outSb.length() );
	                		}
	                		System.out.println("NEW LENGTH of line after formatting: " + strCompose.length());
                		}
                		else if (token != "") {
                			System.out.println(rolledBackLine + "   =>qualifies for " + buffer + " padding at end since it has:" + wordsInLine + " words");
                			outSb.append(rolledBackLine.replace(space, sptKey));
                			System.out.println("CURRENT LENGTH of line: " + rolledBackLength);
    		                for (int ap=0; ap<buffer; ap++) {
    		                	// Inserting at rolledBackLength, the end of the dotted text, appends the
    		                	// dots one at a time.
    		                	outSb.insert(rolledBackLength, sptKey);
    		                }
    		                strCompose = savedFrontal + outSb.toString();
    		                savedFrontal = "";
    		        		int newLen = strCompose.length();
    		        		System.out.println("NEW LENGTH of line after formatting: " + newLen);
    		        		sf.add(token);
                		}
                	}
                	catch (ArithmeticException ae) {
                		// Reached only for a one-word line, where wordsInLine-1 is zero; the single
                		// word is padded the same way as above.
                		if (token != "") {
                			System.out.println(rolledBackLine + "   =>qualifies for " + buffer + " padding at end since it has:" + wordsInLine + " words");
                			outSb.append(rolledBackLine.replace(space, sptKey));
                			System.out.println("CURRENT LENGTH of line: " + rolledBackLength);
    		                for (int ap=0; ap<buffer; ap++) {
    		                	outSb.insert(rolledBackLength, sptKey);
    		                }
    		                strCompose = savedFrontal + outSb.toString();
    		                savedFrontal = "";
    		        		int newLen = strCompose.length();
    		        		System.out.println("NEW LENGTH of line after formatting: " + newLen);
    		        		sf.add(token);
                		}
                	}
	    	        System.out.println("Completed line:"+strCompose);
	    			// Reset for the next line; the carried word in tmp is what starts it.
	    			sj = new StringJoiner(space);
	    			wordsInLine=0;
	            	tmpSt="";
	            	outSb.delete( 0, outSb.length() );
	            	linesArr[lineIndex]=strCompose;
	        		lineIndex++;
	    		    System.out.println("This word will be carried over to next line:"+token+"\n");
                } 
            }
            
        } 
    } 
    // Holds the words left after the last token; it is empty when the final token closed a line,
    // either by exact fit or by being carried.
    String lastLine = sj.toString();
    System.out.println("Last token processed:" + token);
    System.out.println("******Currently in last line:" + lastLine);
    System.out.println("***************************");
    // After a carry at the very end, the carried word exists only in token, so it becomes the
    // last line here.
    if (lastLine.isEmpty())
    {lastLine=token;}
    System.out.println("Finally completing the last line:" + lastLine);
    int lestr = lastLine.length();
    // An exact fit on the last token emptied token, so no extra line is written.
    if (token!="") {
        try {
        	if (!st.hasMoreTokens()) {
        		// The carried word counts as one word, which sends a one-word last line to the
        		// catch below.
        		if (wordsInLine == 0 && counter > 0) {
        			wordsInLine++;
        		}
        		System.out.println("Left over StringJoiner: " + wordsInLine + " word(s)=>   " + lastLine + "  (" + lestr + " chars inc white space)" );
        		System.out.println("Total running words: " + counter);
                // Same fill rule as inside the loop: the last line is padded with trailing dots up
                // to the limit.
                int buffer = maxLstr - lestr;
                System.out.println("Buffer is: " + buffer);
                
        		// a single-word line divides by zero and is handled in the catch
        		if (buffer % (wordsInLine-1) == 0 && wordsInLine > 1) {
                	int fillTo = buffer;
                    System.out.println("It will now process the string with extra: "+fillTo+" at the end of:" + lastLine);
                    if (fillTo>0) {
                    for (int i=0; i<fillTo; i++) {
                        tmpSt = tmpSt+sptKey;
                    }}
                           
                    StringTokenizer sy = new StringTokenizer(lastLine, space);
                	StringJoiner sf = new StringJoiner(space);
                    
                    while (sy.hasMoreTokens()) {
                    	sf.add(sy.nextToken());
                		System.out.println("your line getting bigger:" + sf.toString() + "(" + sf.toString().length() + " chars inc white space will NOT exceed "+maxLstr+")");
                    }
                    if (applyPadding!=0) {
	                    outSb.append(sf.toString().replace(space, sptKey));
	                    outSb.insert(sf.length(), tmpSt);
	                    strCompose = outSb.toString();
	                    int padIndex = 0;
                     }
                }   
        		else if (counter > 0) {
	    		    System.out.println("Final line awaiting padding:" + lastLine);
        			System.out.println("CURRENT LENGTH of line: " + lestr);
	            	outSb.append(lastLine.replace(space, sptKey));
	        		System.out.println(lastLine + "   =>qualifies for " + buffer + " padding at end since it has:" + wordsInLine + " word(s)");
		            for (int ap=0; ap<buffer; ap++) {
		            	outSb.insert(lestr, sptKey);
		            }
		            strCompose = savedFrontal + outSb.toString();
		            savedFrontal = "";
        		}
        	}
        }
    	catch (ArithmeticException ae2) {
    		System.out.println("Using the final-line arithmetic exception branch (no inter-word gap)."); 
    		System.out.println("So the StringBuilder should be empty: " + outSb.toString());
    		// Only a one-word last line reaches here; the raw token is used, and savedFrontal adds
    		// back the asterisks when the whole text was one word, since lastLine's length already
    		// counted them.
    		outSb.append(token);
    		int buffer = maxLstr - lastLine.length();
    		System.out.println(lastLine + "   =>qualifies for " + buffer + " padding at end since it has:" + wordsInLine + " word(s)");
	        for (int ap=0; ap<buffer; ap++) {
	        	outSb.insert( outSb.length(), sptKey);
	        }
	        strCompose = savedFrontal + outSb.toString();
	        String resetTxt = "";
    	}
	    int newLen = strCompose.length();
	    System.out.println("completed line:"+strCompose);
        // Stores the final line after the loop's lines, keeping input order.
        linesArr[lineIndex]=strCompose;
    	lineIndex++;
		System.out.println("NEW LENGTH of line:" + newLen);
    } 
    System.out.println("\n\n****THIS WILL PRINT ENTIRE TEXT**************");
    System.out.println("KEY: " + maxLstr + " line limit");
    System.out.println(sptKey+"=Calculated formatting padding (including inter-word spacing)");
    System.out.println(frontalKey+"=existing frontal padding");
    System.out.println("Existing frontal whitespace is preserved on the first line only.");
    System.out.println("Existing inter-word spaces are normalised before justification.\n\n");
    // Unused slots stay null and are skipped, so only produced lines print.
    for (String str : linesArr ) {
      	if (str!=null) {
      		System.out.println(str);
        }
    }
    System.out.println("***************************************************************************");
  }
}
