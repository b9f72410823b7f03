/*
 * Fully justifies a Base64-encoded UTF-8 text, given as the first argument, to the line width
 * given as the second argument. It prints a trace of each decision and then the finished lines.
 * main measures the text's leading whitespace and splits the text on spaces and tabs. It grows
 * each line in a StringJoiner until the line reaches or passes the width, pads it with marker
 * characters, and stores it in an array that is printed at the end. installColour must run before
 * any marker is printed, because it picks the markers and swaps System.out for a stream that
 * renders them.
 */
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.StringJoiner;
import java.util.StringTokenizer;

public class FullyJustified{
	public static void main(String[] args) 
	{
	 	System.out.println("Welcome to Online IDE!! Happy Coding :)");
    	System.out.println("------------------Full Justification--------------------"); 

// Workspace variables.
		String text = new String(Base64.getDecoder().decode(args[0]), StandardCharsets.UTF_8);
		String spare1 = "";
		int maxAllowed = Integer.parseInt(args[1]);
		String spare2 = "";
		int totalWords = 0;				// total words read so far
		String spare3 = "";
		String completedLine = "";				// completed line contents
		String sp = "";					// extra padding between words
		int cntTemp = 0;
		int joinFlag = 1;
		int spare5 = 0;
		String carriedWord = "";				// word carried over to the next line
		String space = " ";
		int words = 0;					// words in the current line
		int sv = 0;
		int tempLen = 0;
		int lineLen = 0;
		int startIndex = 0;
		String carriedFront = "";			// frontal padding of the token just added
		String front = "";				// existing frontal whitespace, as markers
		String delimiters = " \t";

// Chooses the marker characters and installs the colouring output stream.
		String[] colorMarks = installColour(text);
		// Each marker is a single char, so a line's String length equals its printed column count.
		String MarkFront = colorMarks[0];
		int width = 0;
		// Holds up to 1000 finished lines in output order; lineCount is the next free index.
		String[] completedLines = new String[1000]; 
		int lineCount = 0;
		String MarkPad = colorMarks[1];
	    StringJoiner joinString = new StringJoiner(space);
		int extraSpace = 0;
		// Tokens split only on space and tab, so runs of whitespace collapse and the leading
		// whitespace never becomes a token.
		StringTokenizer st1 = new StringTokenizer(text,delimiters);
		String v = "";
		StringBuilder sb = new StringBuilder();
		String orig = "";
		System.out.println();
		System.out.println();
		printKey(maxAllowed, colorMarks[0], colorMarks[1]);
        System.out.println();
		System.out.println("Original Text:" + text+"\n");
		
//initial front whitespace marks (tabs expand to the next multiple of 8)
		for (int i = startIndex; i < text.length(); i++) {
			if (text.charAt(i) == ' ' || text.charAt(i) == '\t') {
				int spaces = text.charAt(i) == '\t' ? 8 - (width % 8) : 1;
				front = front + MarkFront.repeat(spaces);
				width += spaces;
			}
			else
				{
					startIndex = i;
					break;
				}
		}

		while(st1.hasMoreTokens()) {
			// carriedWord holds the word that overflowed the previous line; it opens this line ahead of
			// the newly read token.
			if(carriedWord!="") {
					sb.append(carriedWord);
					joinString.add(sb);
					carriedWord = "";
					sb.delete(0,sb.length());
					words++;
			}
		
		v = st1.nextToken();
		String p = v.toString();
		int wl = p.length();
		
		// Only the first token is combined with the measured front markers; orig keeps that
		// combined form for the joiner.
		if(totalWords==0)
		   {
			sb.append(front);
			sb.append(p);
			orig = front+p;
			}
		
//In case the token exceeds line length (the first word also carries the frontal whitespace)
		if(wl+(++totalWords==1 ? width : 0)>maxAllowed)
		{
			System.out.println("The following word cannot fit within the line limit of "+maxAllowed+" characters, including any existing frontal whitespace:"+v);
			System.out.println("This application does not split words across multiple lines.");
			System.exit(0);
		}
		
		sb.delete(0,sb.length());
		if(totalWords>0) { sb.append(p);}
				
		// Snapshot of the line without this word, used as the rollback target if adding the word
		// overflows.
		String previousLine = joinString.toString();
		// front is non-empty only on the first iteration, since it is cleared just below, so later
		// tokens take the plain branch.
		if(front==""){
		joinString.add(sb);
		}
		else{
		System.out.println("Your existing frontal padding:"+front);
		joinString.add(orig);
		System.out.println("This is the token chosen:"+orig);
		}
		// carriedFront remembers this token's front markers; the padding branches prepend it to the
		// finished line.
		carriedFront = front;
		front = "";
		sb.delete(0,sb.length());
		String current = joinString.toString();
		int len = current.length(); 

		words++;
        System.out.println("Your line getting bigger:" + current+ "("+len+" chars inc white space)");
        System.out.println("Number of words in current line before checking its length: " + words);
        // An exact fit needs no padding: single spaces become pad markers and the line is stored,
        // and v is set to "" so the end-of-text code knows no line is pending.
        if(len==maxAllowed) {
        //freeze
        	completedLine = current.replace(space,MarkPad); 
        	completedLines[lineCount] = completedLine;
			lineCount++;
        	int lenOld = completedLine.length();
			System.out.println("Completed line:" + completedLine);
			joinString = new StringJoiner(space);
        	words = 0;
        	sp = ""; 
			sb.delete(0,sb.length());
			String spare4 = "";
			v = "";
			System.out.println("NEW LENGTH of line:"+lenOld);
        }
        // On overflow the line reverts to previousLine, the word is carried in carriedWord, and the
        // slack buffer = maxAllowed - previousLine.length() is spread by one of three rules below.
        if(len>maxAllowed) {
        	int cnt = previousLine.length();
			System.out.println("Rolled back to(due to exceeding "+maxAllowed+"):" + previousLine);
            System.out.println("Length rolled back line: " + cnt);
            carriedWord = v;
            System.out.println("This word getting truncated:" + carriedWord);
            words--;
            int buffer = maxAllowed-cnt;
            System.out.println("The current buffer is: "+ buffer);
            System.out.println("Number of words to accommodate for: "+ words+ "(" + previousLine + ")");
            System.out.println("Last word in tokenizer should be same as truncated word:" + v);
            System.out.println("Total word count: " + totalWords);
            System.out.println("Word count after rollback: " +words  + "(" + previousLine + ")" +"  " + cnt+" chars");
            System.out.println("Value of temp:" + v);

			if(buffer>=0) {
				StringJoiner sj = new StringJoiner(space);
				completedLine ="";		//joiner contents
            try {
// A single word makes the modulo divide by zero, which sends it to the end-padding branch.
            if(buffer%(words-1)==0 && words>1)
            {
            		// Even slack goes into the gaps; e.g. "ab cd ef" (8 chars) with limit 10 has
            		// slack 2 and 2 gaps, so pad is 1 and each gap becomes two markers, giving 10
            		// chars.
            		int pad = buffer/(words-1);
		           	System.out.println("CURRENT LENGTH of line: " + cnt);
                	System.out.println("Qualified for extra padding");
                	System.out.println(pad +" extra padding between:" + previousLine);
                	for(int k=0; k<pad; k++) sp+=MarkPad;
                System.out.println("It will now process truncated string with extra padding: " + pad+" between words =>" + previousLine);
				// Splitting previousLine on spaces leaves any front markers attached to the first word, so
				// they survive the rejoin.
				StringTokenizer from = new StringTokenizer(previousLine,space);
				sj = new StringJoiner(MarkPad+sp);
				while(from.hasMoreTokens()) {
					sj.add(from.nextToken());
				System.out.println("Your line getting bigger:" + sj.toString() + "("+sj.toString().length()+" chars inc white space)");
					sb.append(sj);
					completedLine = sb.toString();
					sb.delete(0,sb.length());
				}
				System.out.println("NEW LENGTH of line after formatting: " + completedLine.length());
            }
            else if(v!="") {
				System.out.println(previousLine+"=> qualifies for "+buffer+" padding at front since it has:" + words +" words");
				sb.append(previousLine.replace(space, MarkPad));
			    System.out.println("CURRENT LENGTH of line: " + cnt);
			    for(int o=0; o<buffer; o++) sb.insert(0, MarkPad);
				completedLine = carriedFront + sb.toString();
				carriedFront = "";
				int fLen = completedLine.length();
				System.out.println("NEW LENGTH of line after formatting: " + fLen);
				sj.add(v);
            }
            }
            catch(ArithmeticException ae)
            {
	            if(v!=""){
				System.out.println(previousLine+"=> qualifies for "+buffer+" padding at end since it has:" + words +" words");
				sb.append(previousLine.replace(space, MarkPad));
			    System.out.println("CURRENT LENGTH of line: " + cnt);
			    for(int o=0; o<buffer; o++) sb.insert(cnt, MarkPad);
				completedLine = carriedFront + sb.toString();
				carriedFront = "";
				int fLen = completedLine.length();
				System.out.println("NEW LENGTH of line after formatting: " + fLen);
				sj.add(v);
		        }	
			}
            System.out.println("Completed line:" + completedLine);
            // Resets the per-line state; the carried word in carriedWord opens the next line on the
            // next pass.
            joinString = new StringJoiner(space);
            words = 0; 
            sp = "";
            sb.delete(0,sb.length());
            completedLines[lineCount] = completedLine;
			lineCount++;
            System.out.println("This word will be carried over to next line:" + v +"\n");
			}
        }
    }
	
	    String t1 = joinString.toString();
		System.out.println("Last token processed:"+(v.isEmpty()?"<>":v));
		System.out.println("------Currently in last line:"+(t1.isEmpty()?"<>":t1));
		System.out.println("---------------------------");
		// An empty joiner means the final token was rolled back and carried, so that word alone
		// becomes the last line.
		if(t1.isEmpty()) {
			t1 = v;
		}
		System.out.println("Finally completing the last line:"+(t1.isEmpty()?"<>":t1));
		int len = t1.length();
	// v is the literal "" only when no token was read or the final token completed a line exactly;
	// then no line is pending and this block is skipped.
	if(v!="") {
		try{
			if(!st1.hasMoreTokens())
			{
				// A carried final word left words at 0, so it is counted as one, which sends the
				// line to the single-word path.
				if(words==0 && totalWords>0) {
					words++;
				}
				System.out.println("Left over StringJoiner: " + words +" word(s) =>" + t1 + "("+len+" chars inc white space)");
				System.out.println("Total running words: " + totalWords);
				int buffer = maxAllowed-len;
				System.out.println("Buffer is: " + buffer);
			// Uses the same divisibility test as earlier lines; one word divides by zero and lands
			// in the catch, and a pad of 0 joins the words with one marker each.
			if(buffer%(words-1)==0 && words>1) 
            {
            	int pad = buffer/(words-1);
                	System.out.println("It will now process the string with extra padding: " + pad+" between words =>" + t1);
			if(pad>0)
			for(int k=0; k<pad; k++) sp+=MarkPad;
			
			StringTokenizer from = new StringTokenizer(t1, space);
			StringJoiner f = new StringJoiner(MarkPad+sp);
			while(from.hasMoreTokens()) {
			f.add(from.nextToken());
			System.out.println("your line getting bigger:" + f.toString() + "("+f.toString().length()+" chars inc white space will NOT exceed "+maxAllowed+")");
			}
			if(joinFlag!=0)
			{
				sb.append(f);
				completedLine = sb.toString();
				tempLen=0;
			}
            }
            else if(totalWords>0) {
               	System.out.println("Final line awaiting padding:" + t1);
			   System.out.println("CURRENT LENGTH of line: " + len);
		sb.append(t1.replace(space, MarkPad));
               	System.out.println(t1+"=> qualifies for "+buffer+" padding at end since it has:" + words +" word(s)");
			for(int p=0; p<buffer; p++) sb.insert(len, MarkPad);
			completedLine = carriedFront + sb.toString();
			carriedFront = "";
		}
			}
		}
		catch(ArithmeticException ae)
		{
			System.out.println("Entering here most likely due to having one word in the line");
			System.out.println("So the StringBuilder should be empty:<"+sb.toString()+">");
			sb.append(v);
			int buffer = maxAllowed-t1.length();
			System.out.println(t1+"=> qualifies for "+buffer+" padding at end since it has:" + words +" word(s)");
			for(int p=0; p<buffer; p++) sb.insert(sb.length(), MarkPad);
			completedLine = carriedFront + sb.toString();
			spare3="";
		}
		int write = completedLine.length();
		System.out.println("completed line:" + completedLine);
		// The pending last line is stored after all the others, keeping completedLines in output order.
		completedLines[lineCount] = completedLine;
		lineCount++;				//taking care of the last line where it was pending!
		System.out.println("NEW LENGTH of line:"+ write);
	} 

		System.out.println("\n\n----THIS WILL PRINT ENTIRE TEXT--------------");
		System.out.println();
		System.out.println("------START JUSTIFICATION------");
		// Unused array slots are null and are skipped.
		for(String line : completedLines) {
		    if(line != null) {
		        System.out.println(line);
		    }
		}
		System.out.println("-------END JUSTIFICATION-------");
		System.out.println();
		printKey(maxAllowed, colorMarks[0], colorMarks[1]);
	}

	/**
	 * Prints the legend; the plain note appears when the justification.plain system property is
	 * set or the fallback '*' marker is in use.
	 */
	static void printKey(int limit, String frontColorMark, String padColorMark) {
		System.out.println("KEY: "+limit+" line limit");
		System.out.println(frontColorMark+" = Existing frontal whitespace");
		System.out.println(padColorMark+" = Calculated formatting padding (including inter-word spacing)");
		System.out.println(Boolean.getBoolean("justification.plain") || frontColorMark.equals("*")
				? "Plain output: genuine marker characters may be visually indistinguishable."
				: "Default colour = Original input characters");
		System.out.println("Existing frontal whitespace is preserved on the first line only.");
		System.out.println("Existing inter-word spaces are normalised before justification.");
	}

	// Chooses two Basic Multilingual Plane private-use characters that are absent
	// from this input. Nothing is installed unless both markers are available.
	static String[] installColour(String text) {
		char frontMarker = 0, padMarker = 0;
		for (char candidate = 0xE000; candidate <= 0xF8FF; candidate++) {
			if (text.indexOf(candidate) < 0) {
				if (frontMarker == 0) {
					frontMarker = candidate;
				} else {
					padMarker = candidate;
					break;
				}
			}
		}
		// The fallback returns '*' and '·' as markers and leaves System.out unchanged, so those
		// characters may also occur in the input.
		if (padMarker == 0) {
			System.err.println("Colour unavailable: internal marker pool exhausted; using plain output.");
			return new String[] { "*", "\u00b7" };
		}
		final char marker1 = frontMarker, marker2 = padMarker;
		final boolean plain = Boolean.getBoolean("justification.plain");
		final PrintStream original = System.out;
		// Overrides only println(String): each marker prints as '*' or '·', wrapped in the ANSI
		// bright yellow or bright blue code and a default-foreground reset unless
		// justification.plain is set. Other characters pass through unchanged, written as UTF-8
		// with autoflush.
		System.setOut(new PrintStream(original, true, StandardCharsets.UTF_8) {
			@Override public void println(String s) {
				StringBuilder out = new StringBuilder();
				for (int i = 0; i < s.length(); i++) {
					char c = s.charAt(i);
					if (c == marker1 || c == marker2) {
						if (!plain) out.append(c == marker1 ? "\u001b[93m" : "\u001b[94m");
						out.append(c == marker1 ? '*' : '\u00b7');
						if (!plain) out.append("\u001b[39m");
					} else {
						out.append(c);
					}
				}
				original.println(out.toString());
			}
		});
		return new String[] { String.valueOf(marker1), String.valueOf(marker2) };
	}

}
