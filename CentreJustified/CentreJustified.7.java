/*
 * Reads Base64-encoded UTF-8 text and a line width from the command line, splits the text on
 * spaces, and packs whole words greedily into lines no wider than the width, printing a trace of
 * every step. When a word would overflow, the line rolls back to its state before that word, and
 * the spare width becomes buffer. createCentrePadding then turns buffer into flags and pair
 * counts, and applyCentrePadding inserts padding characters around or after the text held in the
 * shared builder sb. Finished lines replace inter-word spaces with the padding character, and
 * leading spaces of the text appear as '*' markers on the first word only. Lines are collected in
 * an array and printed together at the end, after the leftover words are padded the same way.
 * Because the helpers communicate through static fields, buffer must be set and
 * createCentrePadding called before each applyCentrePadding.
 */
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.StringJoiner;
import java.util.StringTokenizer;

/*
 *  Program to centre justify a blob of text within a given line width.
 *
 Notes:
 - A word longer than the line limit (including any leading whitespace on the first word)
   cannot be processed; the program stops and the word has to be split manually first.
 */

public class CentreJustified
{

    /**
     * Default width only; main always overwrites it with args[1] before any line is built.
     */
    static int lineLimit = 16;
    static int centrePadding = 0;
    //buffer is the space left in the current line; centrePadding takes its value when padding is created
    static int buffer = 0;
    /**
     * Number of front/back padding pairs applyCentrePadding inserts; it is left unchanged when
     * buffer is 1, where the single-character branch ignores it.
     */
    static int halfExtraPaddingBetweenWords = 0;
    /**
     * Set by createCentrePadding for an even buffer and cleared at the end of every
     * applyCentrePadding, so it cannot leak into the next line.
     */
    static boolean evenBuffer = false;
    /**
     * One character serves both as added padding and as the replacement for inter-word spaces, so
     * each printed line shows every gap and pad explicitly.
     */
    static String paddingTest = "\u00B7";
    /**
     * Length of the leftover last line, used for the final buffer and as the insert position for
     * its padding.
     */
    static int lengthLastLine = 0;
    /**
     * Scratch builder shared by main and applyCentrePadding; padding is inserted into whatever it
     * holds, so every path clears it before building a line.
     */
    static StringBuilder sb = new StringBuilder();
    /**
     * Snapshot taken before each token is added, so an overflowing line can roll back to its last
     * fitting state.
     */
    static String lineBeforeLastWord = "";
    // Set to 1 when a single padding char is to be inserted inside the line instead of around it
    static int totalExtraPaddingBetweenWords = 0;
        
    /*
     * This method initialises the centre-padding variables from the buffer:
     * (a) evenBuffer
     * (b) totalExtraPaddingBetweenWords
     * (c) halfExtraPaddingBetweenWords
     */
    public static void createCentrePadding()
    {
        centrePadding = buffer;

        // Worked cases: buffer 6 gives three pairs; buffer 5 gives two pairs plus one extra at the
        // end; buffer 0 is even with zero pairs, so nothing is added.
        if (buffer % 2==0)
        {   
            halfExtraPaddingBetweenWords = centrePadding/2;
            evenBuffer = true;
        } else {
            // A buffer of 1 cannot form a pair, so the flag routes applyCentrePadding to insert
            // one character at insertAt instead.
            if (buffer>1)
            {
                halfExtraPaddingBetweenWords = (centrePadding-1)/2;
            } else
            {   totalExtraPaddingBetweenWords = 1;
            }
        }
    }
        
    /*
     * This method applies the padding prepared by createCentrePadding() to the StringBuilder.
     * An even buffer is split into pairs at front and back; a single padding char is inserted
     * at the given position; otherwise pairs are added and one extra padding char goes at the end.
     *
     * @param insertAt position used when a single padding char is inserted
     */
    public static void applyCentrePadding(int insertAt)
    {
        if (evenBuffer==true) //insert padding evenly at front and back of string
        {
            for (int pairIndex=0;pairIndex<(halfExtraPaddingBetweenWords);pairIndex++) //insert one pair of
                //paddings(front,back) at a time until quota(halfExtraPaddingBetweenWords)is over
            {

                // Front insertion shifts the text right, and the back insertion uses the new
                // length, so each pair keeps the text centred: buffer 4 turns a 2-char line into 6
                // chars with 2 pads per side.
                sb.insert(0,paddingTest);
                sb.insert(sb.length(),paddingTest);

                System.out.println("Your line getting bigger:"+sb.toString()+"("+sb.length()+" chars inc white space will NOT exceed "+lineLimit+")");
            }

        } else
        {
            // insertAt must lie within 0..sb.length() for StringBuilder.insert; main passes the
            // length of the line text, which places the character after it.
            if (totalExtraPaddingBetweenWords==1)
            {   sb.insert(insertAt,paddingTest);
            System.out.println("Your line getting bigger:"+sb.toString()+"("+sb.length()+" chars inc white space will NOT exceed "+lineLimit+")");
            totalExtraPaddingBetweenWords=0; //and RESETTING the flag
            } else
            {
                for (int pairIndex=0;pairIndex<(halfExtraPaddingBetweenWords);pairIndex++) //insert one pair
                //of paddings(front,back) at a time until quota(halfExtraPaddingBetweenWords)is over
                {

                    // For buffer 5 this loop runs twice and the extra pad follows, leaving 2 pads
                    // in front and 3 behind, the same split main prints as buffer/2 and
                    // buffer-buffer/2.
                    sb.insert(0,paddingTest);
                    sb.insert(sb.length(),paddingTest);
                    System.out.println("Your line getting bigger:"+sb.toString()+"("+sb.length()+" chars inc white space will NOT exceed "+lineLimit+")");
                }
                //insert one additional padding at end for the odd buffer
                sb.insert(sb.length(),paddingTest);
                System.out.println("Your line getting bigger:"+sb.toString()+"("+sb.length()+" chars inc white space will NOT exceed "+lineLimit+")");
            }
        }
        evenBuffer = false; //reinitialising in case of another extra-padding event
    }
    
    

    public static void main(String args[])

    {
        // Both arguments are required: a missing one throws ArrayIndexOutOfBoundsException, and a
        // non-integer width throws NumberFormatException.
        lineLimit=Integer.parseInt(args[1]);
        System.out.println("Welcome to Online IDE!! Happy Coding :)");
        System.out.println("------------------Centre Justification--------------------");
        // Malformed Base64 makes the decoder throw IllegalArgumentException; the decoded bytes are
        // read as UTF-8.
        String text = new String(Base64.getDecoder().decode(args[0]), StandardCharsets.UTF_8);

        String scratch="",scratch2="";
        int i=0;
        String completedLine="",prevLine="";
        int unusedCount=0,justifyLastLine=1;
        String carriedWord="";
        String space=" ";
        int wordsInLine=0,completedLength=0,startIndex=0;
        String savedLeadingWhitespace="";
        String leadingWhitespace="",frontalMarker="*";int leadingCount=0;
                // Completed lines in output order; the array has room for 1000, and unused slots
                // stay null, which the final loop skips.
                String[] lines = new String[1000];
                int lineCount = 0;
        StringJoiner joiner=new StringJoiner(space); //joiner used for building the current line
        int tokenIndex=0;
                
        // Only the space character delimits, so runs of spaces collapse into one gap, while tabs
        // or newlines stay inside tokens.
        StringTokenizer tokenizer=new StringTokenizer(text,space);
        String temp="";
        String paddedFirstWord="";
                System.out.println("Original Text:"+text+"\n");
                // Counts leading spaces and records one '*' per space: for "  hi", leadingCount is
                // 2 and leadingWhitespace is "**".
                for(int index=startIndex;index<text.length();index++) //to check for presence of leading white space chars
                {
                    if (text.charAt(index)==' ')
                        {
                            leadingWhitespace+=frontalMarker;
                            leadingCount++;
                            continue;
                        } else
                        {
                            break;
                        }
                }
         while (tokenizer.hasMoreTokens())
        {

                    // carriedWord holds the token that overflowed the previous line; it opens the
                    // new line and counts as that line's first word.
                    if (carriedWord!="") //does carriedWord contain a token??
                        {  
                            sb.append(carriedWord); //store the word carried over from the previous line
                            // StringJoiner.add stores a copy of the characters, so clearing sb
                            // right after leaves the joiner intact.
                            joiner.add(sb); //into the StringJoiner
                            carriedWord="";
                            sb.delete(0,sb.length()); //clear StringBuilder ready for storage of new token
                            wordsInLine++;
                        }
                    
                    temp=tokenizer.nextToken(); // look at next token
                    String temp1=temp.toString(); //string conversion
                    int tokenLength=temp1.length(); //gauge chars
                    
                    // Only the first token gets the markers; paddedFirstWord keeps that prefixed
                    // form for the joiner.
                    if (i==0)
                    {sb.append(leadingWhitespace);
                        sb.append(temp1);
                    paddedFirstWord=leadingWhitespace+temp1; //first token with its leading whitespace markers
                    
                    }
                    i++;

                //the leading whitespace counts only towards the first word
                if (tokenLength+(i==1 ? leadingCount : 0)>lineLimit)
                {
                    // Example: width 16, three leading spaces and a 14-char first word give 17 >
                    // 16, so the program exits without output lines.
                    System.out.println("The following word cannot fit within the line limit of "+lineLimit+
                        " characters, including any existing frontal whitespace: "+temp);
                                            System.out.println("This application does not split words across multiple lines.");
                    System.exit(0);
                }

                    sb.delete(0,sb.length()); //empty placeholder

                    // i is at least 1 here, so sb always ends up holding the bare token.
                    if (i>0)
                    {
                        sb.append(temp1);
                    }

                    // The snapshot excludes the token about to be added, e.g. "the quick brown"
                    // before "fox".
                    lineBeforeLastWord=joiner.toString();
                    
                    // leadingWhitespace is "" after the reset below, so only a first token with
                    // markers is added as paddedFirstWord; the markers then count toward the first
                    // line's length.
                    if (leadingWhitespace=="")
                    {joiner.add(sb);}
                    else
                    {System.out.println("Your existing frontal padding:"+leadingWhitespace);
                    joiner.add(paddedFirstWord);
                        System.out.println("This is the token chosen:"+paddedFirstWord);
                    }
                    // Every later token overwrites this with "", so the markers survive here only
                    // while the first token is the latest one read.
                    savedLeadingWhitespace=leadingWhitespace;
                    leadingWhitespace=""; //reset
                    sb.delete(0,sb.length());
                    String currentLine=joiner.toString();
                    int currentLength=currentLine.length();

                    wordsInLine+=1;
                    System.out.println("Your line getting bigger:"+currentLine+"("+currentLength+" chars inc white space)");
                            System.out.println("Number of words in current line before checking its length: "+wordsInLine);
                            // An exact fit leaves nothing to distribute, so the line is stored
                            // with spaces turned into padding and no outer padding.
                            if (currentLength==lineLimit)
            {
                completedLine=currentLine;
                lines[lineCount] = currentLine.replace(space,paddingTest);
                lineCount++;
                completedLength=completedLine.length();
                System.out.println("Completed line:"+currentLine);
                joiner = new StringJoiner(space); //clear joiner, but NOT lineBeforeLastWord
                wordsInLine=0;
                sb.delete(0,sb.length());
                // Clearing temp to "" marks that the final token may have closed a full line; the
                // end-of-text step then finds nothing left and adds no extra line.
                temp="";
                    System.out.println("NEW LENGTH of line:"+completedLength);

            }
                        
                            
            // Example: width 16 with "the quick brown" (15) plus "fox" gives 19; the line rolls
            // back to 15 chars, buffer becomes 1, "fox" is carried, and wordsInLine drops from 4
            // to 3.
            if (currentLength>lineLimit)
            {
                int rolledBackLength=lineBeforeLastWord.length();
                System.out.println("Rolled back to(due to exceeding "+lineLimit+"):"+lineBeforeLastWord);
                System.out.println("Length rolled back line: "+rolledBackLength);
                //the last token is carried forward as a whole word
                carriedWord=temp;
                System.out.println("Whole word removed from current line and carried forward: "+carriedWord);
                wordsInLine-=1;
                        buffer=lineLimit-rolledBackLength; //space left in the rolled-back line
                System.out.println("The current buffer is: "+buffer);
                System.out.println("Words retained in current line: "+wordsInLine+"("+lineBeforeLastWord+")");
                System.out.println("Most recently read token (carried forward): "+temp);
                System.out.println("Total word count: "+i);
                System.out.println("Word count after rollback: "+wordsInLine+"("+lineBeforeLastWord+")  "+rolledBackLength+" chars");
                        
                System.out.println("Value of temp:"+temp);
                if (buffer>=0)
                {
                    StringJoiner line=new StringJoiner(space);
                    completedLine="";
                    try //a single word in the line divides by zero and is handled in the catch block
                    {
                        // The modulo is evaluated before the && test, so a one-word line divides
                        // by zero and jumps to the catch instead of short-circuiting; any two-word
                        // line passes, since every buffer is divisible by 1.
                        if (buffer%(wordsInLine-1)==0 && wordsInLine>1)
                        {
                            createCentrePadding(); //buffer given to centrepadding 

                            System.out.println("CURRENT LENGTH of line: "+rolledBackLength);
                            System.out.println("Qualified for extra padding");


                            System.out.println(lineBeforeLastWord+"   =>qualifies for "+buffer/2+" additional padding at front and "+(buffer-(buffer/2))+" at end");
                            // Each pass re-pads the growing partial line from scratch with the
                            // same buffer, so only the final pass, holding every word, survives in
                            // completedLine. Example: "ab cd ef" at width 10 has buffer 2, 2%2 is
                            // 0, and the result has one pad in front, one in each gap and one at
                            // the end, 10 chars.
                            StringTokenizer st=new StringTokenizer(lineBeforeLastWord,space);
                            while(st.hasMoreTokens())
                            {
                                line.add(st.nextToken());
                                sb.append(line.toString().replace(space,paddingTest));
                                createCentrePadding();
                                applyCentrePadding(line.toString().length());
                                completedLine=sb.toString();

                                sb.delete(0,sb.length());
                            }
                            
                            completedLength=completedLine.length();
                            System.out.println("NEW LENGTH of line after formatting: "+completedLength);
                        } else
                        { if (temp!="")
                            {
                            // Reached for three or more words whose buffer is not divisible by the
                            // gap count. Example: "a bb cc" at width 10 has buffer 3, 3%2 is 1, so
                            // one pad goes in front and two at the end, 10 chars in all.
                            createCentrePadding();

                            centrePadding=buffer;
                            System.out.println(lineBeforeLastWord+"   =>qualifies for "+buffer/2+" additional padding at front and "+(buffer-(buffer/2))+" at end");
                            sb.append(lineBeforeLastWord.replace(space,paddingTest));
                            System.out.println("CURRENT LENGTH of line: "+rolledBackLength);
                            applyCentrePadding(rolledBackLength);

                            completedLine=savedLeadingWhitespace+sb.toString();
                            savedLeadingWhitespace="";
                            completedLength=completedLine.length();
                            System.out.println("NEW LENGTH of line after formatting: "+completedLength);
                        line.add(temp);
                        }
                        }
                    }catch (ArithmeticException e)
                        { 
                            // Single-word line: "centre" at width 10 has buffer 4 and gets two
                            // pads on each side.
                            if (temp!="")
                            {
                            centrePadding=buffer;
                            System.out.println(lineBeforeLastWord+"   =>qualifies for "+buffer/2+" additional padding at front and "+(buffer-(buffer/2))+" at end");
                            sb.append(lineBeforeLastWord.replace(space,paddingTest));
                            System.out.println("CURRENT LENGTH of line: "+rolledBackLength);
                            createCentrePadding();
                            applyCentrePadding(rolledBackLength);

                            completedLine=savedLeadingWhitespace+sb.toString();
                            savedLeadingWhitespace="";
                            completedLength=completedLine.length();
                            System.out.println("NEW LENGTH of line after formatting: "+completedLength);
                        line.add(temp);
                        }
                        }
                System.out.println("Completed line:"+completedLine);
                        joiner = new StringJoiner(space); //clear joiner
                        wordsInLine=0;
                        sb.delete(0,sb.length());
                        // Each rolled-back line becomes one entry, and lineCount then points at
                        // the next free slot.
                        lines[lineCount] = completedLine;
                        lineCount++; 
                        // The carried word is not placed here; the next loop pass puts it at the
                        // head of the fresh joiner.
                        System.out.println("This word will be carried over to next line:"+temp+"\n");
                }
            }
        } //while token loop ends

                // Holds words that never completed a line; it is empty when the last token
                // overflowed, since that token sits in carriedWord, or when it closed an exact
                // fit.
                String lastLine = joiner.toString();
                System.out.println("Last token processed:"+temp);
                System.out.println("***Currently in last line:"+lastLine);
                System.out.println("***************************");
                if(lastLine.isEmpty()) //nothing left in the joiner, so the last token forms the last line
                {
                    lastLine=temp;
                }

                System.out.println("Finally completing the last line:"+lastLine);

        lengthLastLine = lastLine.length();
                // temp is "" only after an exact fit, and then no last line is built.
                if (temp!="")
                {
                    try
                    {
                        // The token loop has consumed every token, so this test holds whenever the
                        // block runs.
                        if (!tokenizer.hasMoreTokens())
                        {
                            // With an empty joiner, the last line is the lone carried word, so it
                            // counts as one word.
                            if (wordsInLine==0 && i>0)
                            {   wordsInLine+=1;
                            }
                            System.out.println("Left over StringJoiner: "+wordsInLine+" word(s)=>"+lastLine+"  ("+lengthLastLine+" chars inc white space)");
                            System.out.println("Total running words: "+i);
                            // Example: the leftover "end" at width 16 gives buffer 13.
                            buffer=lineLimit-lengthLastLine;
                            System.out.println("Buffer is: "+buffer);
                            
                            // As in the loop, one word divides by zero and goes to the catch; two
                            // or more words with a divisible buffer are re-tokenised, which also
                            // collapses repeated spaces.
                            if (buffer%(wordsInLine-1)==0 && wordsInLine>1)
                            {
                                createCentrePadding(); //buffer given to centrepadding 

                                System.out.println(lastLine+"   =>qualifies for "+buffer/2+" additional padding at front and "+(buffer-(buffer/2))+" at end");
                                
                            StringTokenizer st3 = new StringTokenizer(lastLine,space);
                            StringJoiner line2 = new StringJoiner(space);
                            while (st3.hasMoreTokens())
                            {
                                line2.add(st3.nextToken());
                            }
                            sb.delete(0,sb.length());
                            if (justifyLastLine!=0)
                            {
                                sb.append(line2.toString().replace(space, paddingTest));
                                lastLine = line2.toString();
                                
                                createCentrePadding();
                                applyCentrePadding(lastLine.length());
                                completedLine=sb.toString();
                            }                           
                                    
                            } else
                            {
                                // Multi-word leftovers whose buffer is not divisible are padded as
                                // a whole, and an odd buffer puts the extra pad at the end.
                                if (i>0)
                                {
                                    System.out.println("Final line awaiting padding:"+lastLine);
                                    System.out.println("CURRENT LENGTH of line: "+lengthLastLine);

                                    sb.append(lastLine.replace(space, paddingTest));                  
                                    System.out.println(lastLine+"   =>qualifies for "+buffer/2+" additional padding at front and "+(buffer-(buffer/2))+" at end");
                                    createCentrePadding(); //buffer given to centrepadding 
                                    applyCentrePadding(lengthLastLine);
                                    
                                    completedLine=savedLeadingWhitespace+sb.toString();
                                    savedLeadingWhitespace="";
                                }
                            }
                        }
                        }catch (ArithmeticException e)
                    { 
                            System.out.println("Using the final-line arithmetic exception branch (no inter-word gap).");
                            System.out.println("So the StringBuilder should be empty: " + sb.toString());
        // sb receives the bare token, but buffer is measured on lastLine, which for a one-token
        // text with leading spaces includes the markers. Example: "  hi" at width 8 has lastLine
        // "**hi" (4 chars) and buffer 4, so "hi" gets two pads per side and the markers go in
        // front, 8 chars.
        sb.append(temp);
                        lengthLastLine = lastLine.length();
                            buffer=lineLimit-lengthLastLine;
        System.out.println(lastLine+"   =>qualifies for "+buffer/2+" additional padding at front and "+(buffer-(buffer/2))+" at end");
        createCentrePadding();
        applyCentrePadding(sb.length());

                        completedLine=savedLeadingWhitespace+sb.toString();
                    }
            // Recomputed here because every branch above rebuilt completedLine; the "  hi" example
            // yields 8.
            completedLength=completedLine.length();
            System.out.println("completed line:"+completedLine);
                lines[lineCount] = completedLine;
                lineCount++;
            System.out.println("NEW LENGTH of line:"+completedLength);
                }

        System.out.println("\n\n****THIS WILL PRINT ENTIRE TEXT**************");
        System.out.println("KEY: "+lineLimit+" line limit");
        System.out.println(paddingTest+"=Calculated formatting padding (including inter-word spacing)");
        System.out.println(frontalMarker+"=existing frontal padding");
        System.out.println("Existing frontal whitespace is preserved on the first line only.");
        System.out.println("Existing inter-word spaces are normalised before justification.\n\n");
        // Prints the stored lines in order, skipping the null slots the array never filled.
        for(String val: lines)
        {
            if(val != null) System.out.println(val);
        }
            
        System.out.println("***************************************************************************");
    }

}
