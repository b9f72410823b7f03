/*
 * Reads Base64 text and a line length from the command line, then lays the words out in lines no
 * longer than that length, padding each line at the front so its right edge meets the limit. Words
 * are added one at a time to a StringJoiner. When a word would push the line past the limit, the
 * line falls back to its previous snapshot, is padded and stored, and the word is carried over to
 * start the next line. Lines that fit exactly are stored unpadded, and the words left after the
 * loop are padded as a final line. Every step is traced to standard output before the stored lines
 * are printed together.
 */
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.StringJoiner;
import java.util.StringTokenizer;

/**
 * Right-justifies text to a prescribed line length. Words are NOT split apart to fit the line length.
 *
 * The input parameters are: [0] the text as a Base64 string [1] the line length as an integer.
 * Calculated padding (including inter-word spacing) is shown as "·",
 * existing frontal whitespace as "*".
 */
public class RightJustified {
    public static void main(String[] args) {
        System.out.println("Welcome to Online IDE!! Happy Coding :)");
        System.out.println("------------------Right Justification--------------------");

        // An invalid Base64 string makes the decoder throw IllegalArgumentException, and a missing
        // argument throws ArrayIndexOutOfBoundsException, before any line is built.
        String text = new String(Base64.getDecoder().decode(args[0]), StandardCharsets.UTF_8);
        String spare="";
        // Every stored line is built to exactly this width; a non-numeric argument makes parseInt
        // throw NumberFormatException.
        int limit=Integer.parseInt(args[1]);
        String spareA="";
        int totalWords=0;
        String spareB="";
        String current="";
        String buff="";
        int spareE=0;
        int doIt=1;
        int dummy=0;
        String carry="";
        String spacer=" ";
        int wordsInLine = 0;
        int override = 0;
        int skipSpecial = 0;
        int rollback=0;
        int start = 0;
        // savedFrontPad is reassigned from pad on every pass of the loop, so it holds the "*" pad
        // only during the pass that reads the first word and is empty after that.
        String savedFrontPad = ""; //Frontal pad saved for the line it belongs to

        //Collect and count frontal pad
        String pad = "";
        String padChar = "*";
        int total = 0;

        // Stored lines in output order; lineCount is the index of the next free slot, so at most
        // 1000 lines can be held.
        String[] completedLines= new String[1000];
        int lineCount=0;
        // Every space in a stored line becomes this character, so inter-word gaps and front
        // padding print alike.
        String paddingMarker="·";
        StringJoiner strJoin = new StringJoiner(spacer); //Used to insert single spaces automatically
        int i=0;

        // Splits only on the space character, so runs of spaces collapse into one separator, while
        // tabs or newlines stay inside words.
        StringTokenizer st = new StringTokenizer(text, spacer);
        String token = "";
        StringBuilder x = new StringBuilder();

        String whitespace="";

        System.out.println("Original Text: "+text+"\n");

        //Count frontal pad
        for(int j=start;j<text.length();j++)
            if(text.charAt(j)!=' ')
            {
                int firstChar=j;
                break;
            }
            else
            {
                // Each leading space becomes one "*" and adds one to total; the break stops at the
                // first non-space, so text "  hi" gives pad "**" and total 2.
                pad=pad+padChar;
                total++;
            }


        // Each pass reads one word and adds it to the open line. The line then stays open, is
        // stored if it is exactly limit long, or is rolled back and padded if it went over.
        while (st.hasMoreTokens()) //Do All tokens
        {
            // A word rolled back in the previous pass starts the new line here, before the next
            // word is read, so word order is kept and it counts toward wordsInLine.
            if(carry!="")//If carry-over from previous loop
            {
                x.append(carry);
                strJoin.add(x);
                carry="";
                x.delete(0,x.length());
                wordsInLine++; //Add it to the word count in the line
            }

            token = st.nextToken();

            String t = token.toString();
            int len = t.length();

            //Process frontal pad
            if(totalWords==0)
            {
                // Only for the first word: whitespace keeps the "*" pad fused to the word, so the
                // pad enters the line as part of that word.
                x.append(pad);
                x.append(t);
                whitespace=pad+t;
            }
            totalWords++;

            //Only the first word carries the frontal pad
            int needed = (totalWords==1) ? len+total : len;

            // A word that cannot fit even on an empty line ends the program before any stored line
            // is printed. For the first word the pad counts, so pad "**" with limit 5 rejects a
            // four-letter word.
            if(needed>limit)
            {
                System.out.println("The following word cannot fit within the line limit of "+limit+" characters, including any existing frontal whitespace: "+token);
                System.out.println("This application does not split words across multiple lines.");
                System.exit(0);
            }

            x.delete(0,x.length());
            if (totalWords > 0)
                x.append(t);
            // This snapshot of the line without the new word is what gets padded and stored if
            // adding the word overflows.
            String sTemp=strJoin.toString(); //Line before adding this word, used for rollback

            // pad is cleared below after the first pass, so only the first word enters the line
            // with its "*" prefix.
            if(pad=="")strJoin.add(x);
            else
            {
                System.out.println("Your existing frontal padding:"+pad);
                strJoin.add(whitespace);
                System.out.println("This is the token chosen:"+whitespace);

            }
            savedFrontPad=pad;//Used later on to add pad to the beginning


            pad="";

            x.delete(0,x.length());
            String joined = strJoin.toString();
            int actualLength=joined.length();
            wordsInLine++;


            System.out.println("Your line getting bigger:"+joined+"("+actualLength +" chars inc white space)");
            System.out.println("Number of words in current line before checking its length: "+wordsInLine);

            // A line that reaches the limit exactly needs no padding. It is stored, the joiner is
            // reset, and token is emptied so the final-line step skips it when this was the last
            // word.
            if (actualLength == limit) //Add to theWholeThing array
            {
                current=joined;
                completedLines[lineCount]=joined.replace(spacer, paddingMarker);
                lineCount++;

                actualLength=current.length();
                System.out.println("Completed line:"+joined);
                strJoin = new StringJoiner(spacer); //Clear strJoin
                wordsInLine=0;
                buff="";
                x.delete(0,x.length());
                String cleared="";
                token="";
                System.out.println("NEW LENGTH of line:"+actualLength);
            }

            // The word pushed the line past limit. For example, with limit 10, "the cat" (7) plus
            // "sat" gives "the cat sat" (11), so the line falls back to "the cat" and "sat" is
            // carried.
            if(actualLength>limit){ //Word does not fit, carry it forward to the next line


                actualLength=sTemp.length();
                System.out.println("Rolled back to(due to exceeding "+limit+"):"+sTemp);
                System.out.println("Length rolled back line: "+actualLength);
                carry=token;
                System.out.println("Whole word removed from current line and carried forward: "+carry);
                wordsInLine--;//Since you rolled back that word


                // Characters still free on the rolled-back line, all of which go at the front; in
                // the example, 10 - 7 = 3.
                int buffer=limit-actualLength;
                System.out.println("The current buffer is: "+buffer);
                System.out.println("Words retained in current line: "+wordsInLine+"("+sTemp+")");
                System.out.println("Most recently read token (carried forward): "+token);
                System.out.println("Total word count: "+totalWords);
                System.out.println("Word count after rollback: "+wordsInLine+"("+sTemp+")  "+actualLength + " chars");

                System.out.println("Value of temp:"+token);

                // sTemp was within the limit when it was formed, so buffer is zero or more here.
                if(buffer>=0 )
                {
                    StringJoiner strX = new StringJoiner(spacer); //Used to insert single spaces automatically
                    current="";
                    // The first branch is taken when the free space divides evenly among the gaps
                    // between words. Both branches put all of it at the front, giving a line
                    // exactly limit long. With two words any buffer qualifies, since the divisor
                    // is 1.
                    try{
                        //Throws ArithmeticException for a single-word line, handled below
                        if(
                                (buffer%(wordsInLine-1)==0)
                                        && wordsInLine>1)
                        {
                            int extra=buffer;
                            System.out.println("CURRENT LENGTH of line: "+actualLength);
                            System.out.println("Qualified for extra padding");
                            System.out.println(extra+" extra padding at front of:"+sTemp);
                            // buff gets one "·" for each free position.
                            for(int j=0;j<extra;j++)
                                buff=buff+paddingMarker;

                            System.out.println("It will now process truncated string with extra "+extra+" padding at the front of:"+sTemp);

                            // current is rebuilt on every pass from all the words joined so far.
                            // After the last word it is buff followed by the whole line with
                            // spaces as "·", e.g. "···the·cat" for buffer 3 and limit 10.
                            StringTokenizer st0 = new StringTokenizer(sTemp, spacer); //Re-process the truncated string
                            while (st0.hasMoreTokens())
                            {

                                strX.add(st0.nextToken());
                                System.out.println("Your line getting bigger:"+strX.toString()+"("+strX.toString().length() +" chars inc white space)");
                                x.append(strX.toString().replace(spacer, paddingMarker)); //Fixes the existing whitespace
                                x.insert(0, buff);

                                current=x.toString();
                                x.delete(0,x.length());
                            }
                            actualLength=current.length();
                            System.out.println("NEW LENGTH of line after formatting: "+actualLength);

                        }
                        else if(token!="")
                        {
                            System.out.println(sTemp+"   =>qualifies for "+buffer+" padding at front since it has:"+wordsInLine+ " words");
                            // Uneven case: for limit 10 and "a bc de" (7 chars, 3 words), buffer 3
                            // is odd over 2 gaps, so the line becomes "···a·bc·de".
                            x.append(sTemp.replace(spacer,paddingMarker));
                            System.out.println("CURRENT LENGTH of line: "+actualLength);
                            for(int j=0;j<buffer;j++)
                                x.insert(0, paddingMarker);
                            // savedFrontPad is cleared right after use, so the pad can be put in
                            // front of at most one line.
                            current=savedFrontPad+x.toString();
                            savedFrontPad="";

                            actualLength=current.length();
                            System.out.println("NEW LENGTH of line after formatting: "+actualLength);

                            strX.add(token);
                        }


                    }
                    catch(ArithmeticException ae){

                        //Same code as the padding branch above
                        if(token!="")
                        {
                            // Reached for a one-word line, where the modulo divides by zero. The
                            // word is padded at the front the same way, so "tiny" with limit 8
                            // becomes "····tiny".
                            System.out.println(sTemp+"   =>qualifies for "+buffer+" padding at front since it has:"+wordsInLine+ " words");
                            x.append(sTemp.replace(spacer,paddingMarker));
                            System.out.println("CURRENT LENGTH of line: "+actualLength);
                            for(int j=0;j<buffer;j++)
                                x.insert(0, paddingMarker);
                            current=savedFrontPad+x.toString();
                            savedFrontPad="";

                            actualLength=current.length();
                            System.out.println("NEW LENGTH of line after formatting: "+actualLength);

                            strX.add(token);
                        }
                    }
                    System.out.println("Completed line:"+current);
                    // Reset for the next line; the carried word is added at the top of the next
                    // pass, or by the final-line step if no words remain.
                    strJoin = new StringJoiner(spacer); //Clear strJoin
                    wordsInLine=0;
                    buff="";
                    x.delete(0,x.length());
                    // Padded lines are stored as built, while exact-fit lines have their spaces
                    // replaced when stored.
                    completedLines[lineCount]=current;
                    lineCount++;
                    System.out.println("This word will be carried over to next line:"+token+"\n");

                }

            }

        }//End of while st.hasMoreT

        // What remains after the loop: the words of an unfinished line, or empty if the last pass
        // stored a line.
        String lastLine=strJoin.toString();


        System.out.println("Last token processed:"+token);
        System.out.println("******Currently in last line:"+lastLine);
        System.out.println("***************************");

        // An empty joiner after a rollback means only the carried word is left, so it becomes the
        // final line by itself.
        if(lastLine.isEmpty())
            lastLine=token;
        System.out.println("Finally completing the last line:"+lastLine);
        int actualLength=lastLine.length();


        // Skipped when the text has no words or the last word completed a line exactly, since
        // token is empty in both cases.
        if(token!=""){

            try{//Try-block with exception handler for the last line justification



                if(!st.hasMoreTokens()){//Special last line processing
                    // A rollback on the last word reset wordsInLine to 0, but the carried word
                    // still forms a one-word line, so it is counted here.
                    if(wordsInLine==0&&totalWords>0){
                        wordsInLine++;//Only the carried-over word is left
                    }


                    System.out.println("Left over StringJoiner: "+wordsInLine+" word(s)=>   "+lastLine+"  ("+actualLength+" chars inc white space)");
                    System.out.println("Total running words: "+ totalWords);
                    // Free space on the final line, e.g. limit 10 and "end" gives 7.
                    int buffer=limit-actualLength;
                    System.out.println("Buffer is: "+buffer);
                    //Throws ArithmeticException for a single-word line, handled below
                    if(
                            (buffer%(wordsInLine-1)==0)
                                    && wordsInLine>1
                    )
                    {
                        int extra=buffer;

                        System.out.println("It will now process the string with extra: "+extra+" at the front of:"+lastLine);
                        if(extra>0)
                        {
                            for(int j=0;j<extra;j++)
                                buff=buff+paddingMarker;
                        }



                        // This is the same rebuild as inside the loop. strX re-joins the words
                        // with single spaces, which are then shown as "·" after buff.
                        StringTokenizer st1 = new StringTokenizer(lastLine, spacer); //Re-process the truncated string
                        StringJoiner strX = new StringJoiner(spacer); //Used to insert single spaces automatically

                        while (st1.hasMoreTokens())
                        {

                            strX.add(st1.nextToken());
                            System.out.println("your line getting bigger:"+strX.toString()+"("+strX.toString().length() +" chars inc white space will NOT exceed "+limit+")");

                        }


                        if(doIt!=0){
                            x.append(strX.toString().replace(spacer,paddingMarker));
                            x.insert(0, buff);
                            current=x.toString();

                            int unusedIndex=0;
                        }

                    }else if(totalWords>0)
                    {

                        System.out.println("Final line awaiting padding:"+lastLine);
                        System.out.println("CURRENT LENGTH of line: "+actualLength);
                        // Uneven final line: spaces become "·", and buffer more "·" go in front,
                        // so "a bc de" with limit 10 becomes "···a·bc·de".
                        x.append(lastLine.replace(spacer,paddingMarker));
                        System.out.println(lastLine+"   =>qualifies for "+buffer+" padding at front since it has:"+wordsInLine+ " word(s)");
                        for(int j=0;j<buffer;j++)
                            x.insert(0,paddingMarker);
                        current=savedFrontPad+x.toString();
                        savedFrontPad="";
                    }

                }


            }
            catch(ArithmeticException ae){
                System.out.println("Using the final-line arithmetic exception branch (no inter-word gap).");
                System.out.println("So the StringBuilder should be empty: "+x.toString());
                // One-word final line, where the modulo divided by zero. token is the last word
                // read, and buffer is taken from lastLine, which also holds any "*" pad;
                // savedFrontPad then restores that pad in front. For text "  hi" and limit 6:
                // lastLine is "**hi", buffer is 2, and current is "**··hi".
                x.append(token);

                int buffer=limit-lastLine.length();

                System.out.println(lastLine+"   =>qualifies for "+buffer+" padding at front since it has:"+wordsInLine+ " word(s)");
                for(int j=0;j<buffer;j++) x.insert(0, paddingMarker);

                current=savedFrontPad+x.toString();
                String cleared="";

            }

            actualLength=current.length();
            System.out.println("completed line:"+current);
            // The final line is stored whichever branch built it.
            completedLines[lineCount]=current;
            lineCount++;
            System.out.println("NEW LENGTH of line:"+actualLength);


        }

        System.out.println("\n\n****THIS WILL PRINT ENTIRE TEXT**************");
        System.out.println("KEY: "+limit+" line limit");
        System.out.println(paddingMarker + "=Calculated formatting padding (including inter-word spacing)");
        System.out.println(padChar + "=existing frontal padding");
        System.out.println("Existing frontal whitespace is preserved on the first line only.");
        System.out.println("Existing inter-word spaces are normalised before justification.\n\n");
        // Unused slots are null and skipped, so only the lineCount stored lines print.
        for(String t:completedLines)  //print input array
            if(t!=null) System.out.println(t);

        System.out.println("***************************************************************************");

    }
}
