import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.StringJoiner;
import java.util.StringTokenizer;

/**
 * Reads Base64-encoded text and a line width, packs whole words into lines, pads each line to
 * exactly the width with visible dot characters, and prints every stored line at the end.
 */
public class FullyJustified {

    /**
     * Takes args[0] as Base64 of UTF-8 text and args[1] as the line width in characters; all state
     * lives in locals of this method.
     */
    public static void main(String[] args) {

        System.out.println("Welcome to Online IDE!! Happy Coding :)");
        System.out.println("------------------Full Justification--------------------");

        byte[] valueDecoded;
        valueDecoded= Base64.getDecoder().decode(args[0]);

        String strLine = new String(valueDecoded, StandardCharsets.UTF_8) ;
        String carriedWord="";
        int maxLineLength=Integer.parseInt(args[1]);
        String currLine="";
        int wordCount=0; // total words processed so far.
        String setToken="";
        String rebuilt="";
        String extraPad="";
        int counter=0;
        int buffer=0;
        int done=1;
        String space=" ";
        int counterOld=0;
        int formattedLineLength=0;
        int currLineLength=0;
        int flag=0;
        int flag2=0;
        String startWhite="";
        String frontalPadding="";
        String star="*";
        int frontalWhite=0;
        // Completed lines are stored here in order, with linesCompleted as the next free slot; the
        // final loop skips unused null slots.
        String completedLines[]=new String[1000];
        int linesCompleted=0;

        // Every space in the output becomes this mark, whether it is an original single gap or
        // added padding, so the justification is visible when printed.
        String paddingMarker="·";

        // Holds the words of the line being built, joined by single spaces, so its length is the
        // candidate line length.
        StringJoiner sj = new StringJoiner(space);
        int x=0;
        // Splitting on spaces collapses runs of spaces, so leading spaces and multiple gaps never
        // reach the tokens; leading spaces are counted separately below.
        StringTokenizer st = new StringTokenizer(strLine, " ");
        String lineSoFar="";
        String s="";

        StringBuilder str=new StringBuilder();

        String paddedFirstWord="";

        System.out.println("Original Text:"+strLine+"\n");
        int startIndex=0;
 //find whether it has frontal whitespace at start of first word
for (int i=startIndex;i<strLine.length();i++)
{
    // Each leading space adds one star to frontalPadding and one to frontalWhite, and the first
    // non-space ends the scan, e.g. "  to be" gives "**" and 2.
    if (strLine.charAt(i)==' ')
    {
        frontalPadding=frontalPadding+star;
        frontalWhite++;
    }
    else {
        int length=i;
        break;
    }
}

        // Each pass reads one word and tries it on the current line, then either keeps it, closes
        // the line at exactly the width, or rolls the line back and carries the word to the next
        // pass.
        while(st.hasMoreTokens()) {
                    // the word carried forward from the previous line starts the new one
                    if (carriedWord != "") {
                        str.append(carriedWord);
                         sj.add(str);
                         carriedWord="";
                         str.delete(0, str.length());
                         // counter is the number of words on the current line, so the carried word
                         // counts as its first.
                         counter=counter+1;
                     }

                    s = st.nextToken();
                    String temp = s.toString();
                    int wlen = temp.length();
                    // Only the very first word gets the stars in front, so the first output line
                    // keeps the original indentation.
                    if (wordCount==0){
                      str.append(frontalPadding);
                         str.append(temp);
                      paddedFirstWord=frontalPadding+temp;
                     }

                      wordCount = wordCount + 1;

                     // The first word's length includes its leading stars, so "  abc" against a
                     // width of 4 counts as 5 and is rejected.
                     if (wordCount==1)
        wlen=wlen+frontalWhite;


                    // Words are never split, so a word that cannot fit even alone stops the
                    // program before any justified lines are printed.
                    if (wlen > maxLineLength){
                System.out.println("The following word cannot fit within the line limit of "+maxLineLength+" characters, including any existing frontal whitespace: "+s);
                        System.out.println("This application does not split words across multiple lines.");
                        System.exit(0);
                    }





                    str.delete(0, str.length());

                        if (wordCount>0)
                            str.append(temp);



                        // Snapshot of the line before the new word is added, kept as the
                        // rolled-back line in case the word makes it too long.
                        String oldSj = sj.toString();

                     if (frontalPadding=="")
                     {sj.add(str);}
                        else
                     {System.out.println("Your existing frontal padding:"+frontalPadding );
                         sj.add(paddedFirstWord);
                         System.out.println("This is the token chosen:"+paddedFirstWord );
                     }


// frontalPadding is cleared after the first word so later words get no stars; startWhite holds it
// only for the pass that read the first word.
startWhite=frontalPadding;
frontalPadding="";


                         str.delete(0, str.length());

                    // Joined with single spaces, the length is the sum of the word lengths plus
                    // one per gap, e.g. "the quick" is 9.
                    lineSoFar = sj.toString();
                    currLineLength = lineSoFar.length();


                   counter++;
            System.out.println("Your line getting bigger:" + lineSoFar + "(" + currLineLength + " chars inc white space)");
                        System.out.println("Number of words in current line before checking its length: "+counter);


        // An exact fit needs no padding: spaces become dots, the line is stored, and the joiner
        // starts empty with no carried word.
        if (currLineLength == maxLineLength) {
                            currLine = lineSoFar.replace(" ", paddingMarker);
            completedLines[linesCompleted]=currLine;
            linesCompleted++;

                            formattedLineLength = currLine.length();
                             System.out.println("Completed line:" + currLine);
                            sj = new StringJoiner(space);
                             counter = 0;

                             extraPad="";
                             str.delete(0,str.length());
                            temp="";
                            // s is cleared so that, if the text ends here, the closing code finds
                            // no leftover word and adds no extra line.
                            s="";
                             System.out.println("NEW LENGTH of line:" + formattedLineLength);
                        }

                        // The rolled-back line was within the width on the previous pass, so
                        // buffer is never negative, and the word just read becomes carriedWord, the
                        // start of the next line.
                        if (currLineLength > maxLineLength) {

                            String lineSoFarOld = oldSj;


                            int lenOfSfar = lineSoFarOld.length();
                            System.out.println("Rolled back to(due to exceeding " + maxLineLength + "):" + lineSoFarOld);
                            System.out.println("Length rolled back line: " + lenOfSfar);

                            carriedWord = s;
                            System.out.println("Whole word removed from current line and carried forward: " + carriedWord);
                            counter--;
                             buffer = maxLineLength - lenOfSfar;
                             System.out.println("The current buffer is: " + buffer);





                                 System.out.println("Words retained in current line: " + counter + "(" + lineSoFarOld + ")");
                                 System.out.println("Most recently read token (carried forward): " + temp);
                                 System.out.println("Total word count: " + wordCount);
                                 System.out.println("Word count after rollback: " + counter + "(" + lineSoFarOld + ")  " + lenOfSfar + " chars");
                                 System.out.println("Value of temp:" + temp);
                            if (buffer >= 0) {
                                StringJoiner sj3 = new StringJoiner(space);
                                currLine = "";
                                 try {
                                    // a line with a single word divides by zero and is padded at the end in the catch
                                    if (buffer % (counter-1) == 0 && counter > 1) {
                                        // Even spread: width 21 and "the quick brown" (15 chars, 3
                                        // words) give buffer 6 and 6 % 2 == 0, so indivPad is 3
                                        // and each gap becomes four dots: 3+4+5+4+5 = 21.
                                        int indivPad = buffer / (counter-1);
                                        System.out.println("CURRENT LENGTH of line: " + lenOfSfar);
                                        System.out.println("Qualified for extra padding");
                                        System.out.println(indivPad+ " extra padding between:" + lineSoFarOld);

                                                for (int j=0; j< indivPad; j++) {
                                                    extraPad = extraPad + paddingMarker;
                                                }

                                        System.out.println("It will now process truncated string with extra " + indivPad + " padding between the words:" + lineSoFarOld);


                                        StringTokenizer st3 = new StringTokenizer(lineSoFarOld, " ");

                                         sj3 = new StringJoiner(paddingMarker+extraPad);
                                        // Each pass rewrites currLine from the joiner, so after
                                        // the last token it holds the whole padded line.
                                        while(st3.hasMoreTokens()) {


                                            sj3.add(st3.nextToken());
                                            System.out.println("Your line getting bigger:" + sj3.toString() + "(" + sj3.toString().length() + " chars inc white space)");
                                            str.append(sj3);
                                            currLine = str.toString();
                                            str.delete(0, str.length());
                                        }

                                        formattedLineLength=currLine.length();
                                        System.out.println("NEW LENGTH of line after formatting: " + formattedLineLength);

                                    } else {     if (temp!="") {

                                        // When the spare spaces do not divide evenly among the
                                        // gaps, all of them go to the front: width 20 and "the
                                        // quick brown" give buffer 5 and 5 % 2 == 1, so five dots
                                        // precede "the·quick·brown".
                                        System.out.println(lineSoFarOld + "   =>qualifies for " + buffer + " padding at front since it has:"+ counter + " words");
                                        str.append(lineSoFarOld.replace(" ", paddingMarker));





System.out.println("CURRENT LENGTH of line: " + lenOfSfar);

                                             for (int k=0; k< buffer; k++) {
                                             str.insert(0,paddingMarker);
                                                    }
                                        currLine=startWhite+str.toString();
                                             startWhite="";
                                             formattedLineLength=currLine.length();
                                             System.out.println("NEW LENGTH of line after formatting: " + formattedLineLength);
                                             sj3.add(temp);
                                        }


                                    }


                                }
                                catch  (ArithmeticException e)
                                {if (temp!="") {

                                    // Reached when counter is 1, because the modulo by zero is
                                    // evaluated before the counter > 1 test; e.g. width 10 with
                                    // "hello" then "world!" rolls back to "hello" with buffer 5,
                                    // giving "hello·····".
                                    System.out.println(lineSoFarOld+ "   =>qualifies for " + buffer + " padding at end since it has:"+ counter + " words");
                                    str.append(lineSoFarOld.replace(" ", paddingMarker));


System.out.println("CURRENT LENGTH of line: " + lenOfSfar);
                                    for (int k=0; k< buffer; k++) {
                                         // Inserting at lenOfSfar, the end of the copied line,
                                         // places each dot after the word.
                                         str.insert(lenOfSfar,paddingMarker);
                                    }

                                    currLine=startWhite+str.toString();
                                    startWhite="";
                                    formattedLineLength=currLine.length();
                                    System.out.println("NEW LENGTH of line after formatting: " + formattedLineLength);
                                    sj3.add(temp);

                                }


                                }

                            System.out.println("Completed line:" + currLine);
                            // Resetting here leaves carriedWord set, so the next pass starts the
                            // new line with the carried word before reading another.
                            sj = new StringJoiner(space);
                            counter = 0;

                            extraPad="";
                            str.delete(0,str.length());

                            completedLines[linesCompleted]=currLine;
                            linesCompleted++;




                            System.out.println("This word will be carried over to next line:" + carriedWord + "\n");

                            }
                        }


            }

        // After the loop the joiner holds only words not yet placed on a stored line.
        String sj2=sj.toString();


        System.out.println("Last token processed:"+s);
        System.out.println("******Currently in last line:" + sj2);
        System.out.println("***************************");

        // The joiner is empty either after an exact-fit line, when s was also cleared, or after a
        // rollback, when the carried word was never added because no further pass ran; s then
        // supplies that word.
        if (sj2.isEmpty()) {
            sj2=s;

        }

        System.out.println("Finally completing the last line:" + sj2);

        int lenOfLast=sj2.length();
        // An empty s means the text ended on an exact-fit line, which is already stored, so no
        // last line is built.
        if (s != "") {


            try {
                if (!st.hasMoreTokens()) {


                    // A carried word alone leaves counter at 0 after the reset, and raising it to
                    // 1 sends that line to the single-word path.
                    if (counter == 0 && wordCount > 0) {

                        counter++;

                    }

                    System.out.println("Left over StringJoiner: " + counter+" word(s)=>   " + sj2+"  ("+lenOfLast+" chars inc white space)");
                    System.out.println("Total running words: "+wordCount);

                     // The last line is padded to the full width like the others rather than left
                     // short.
                     buffer = maxLineLength - sj2.length();

                    System.out.println("Buffer is: " + buffer);





                    // a line with a single word divides by zero and is padded at the end in the catch
                    if (buffer % (counter-1) == 0 && counter > 1) {
                        // Any two-word line divides evenly since it has one gap: width 21 and
                        // "jumps over" give buffer 11 and indivPad 11, so the gap is twelve dots:
                        // 5+12+4 = 21.
                        int indivPad = buffer / (counter-1);
                        System.out.println("It will now process the string with extra: "+ indivPad +" padding between words:" + sj2);

                        if  (indivPad>0)
                        for (int j=0; j< indivPad; j++) {
                            extraPad = extraPad + paddingMarker;
                        }

                        StringTokenizer st2 = new StringTokenizer(sj2, " ");

                        StringJoiner sj4 = new StringJoiner(paddingMarker+extraPad);
                        while(st2.hasMoreTokens()) {

                            String wd=st2.nextToken();

                            sj4.add(wd);


                            System.out.println("your line getting bigger:" + sj4.toString() + "(" + sj4.toString().length() + " chars inc white space will NOT exceed "+  maxLineLength +")");
                        }
// done starts at 1 and is set to 0 here, so the joined line is appended to str only once.
if (done!=0) {
    str.append(sj4);
    currLine = str.toString();
    done=0;
}


                    } else {
                        // Uneven case for the last line: with three or more words and a remainder,
                        // all buffer dots go after the last word, not in front as for earlier
                        // lines.
                        if (wordCount>0)
                        { System.out.println("Last word in final line:" + s);
                            System.out.println("CURRENT LENGTH of line: " + lenOfLast);
                            str.append(sj2.replace(" ", paddingMarker));
                        System.out.println(sj2 + "   =>qualifies for " + buffer + " padding at end since it has:" + counter + " word(s)");

                        for (int k = 0; k < buffer; k++) {
                            str.insert(lenOfLast, paddingMarker);

                        }
                        currLine = startWhite+str.toString();
                        startWhite="";

                    }


                    }


                }


            } catch (ArithmeticException e) {
                // Reached for a one-word last line, whose word in s is padded at the end up to the
                // width.
                System.out.println("Entering here most likely due to having one word in the line");
                System.out.println("So the StringBuilder should be empty: "+str.toString() );
                str.append(s);

                buffer = maxLineLength - sj2.length();
                System.out.println(sj2 + "   =>qualifies for " + buffer + " padding at end since it has:" + counter + " word(s)");
                System.out.println("This is existing frontal padding first line: <"+frontalPadding+">");

                for (int k = 0; k < buffer; k++) {
                    str.insert(str.length(), paddingMarker);

                }
                currLine=startWhite+str.toString();
                startWhite="";



            }




        int finalLineLength=currLine.length();

        System.out.println("completed line:"+currLine);
        // The last line takes the next free slot after the lines stored in the loop.
        completedLines[linesCompleted]=currLine;
        linesCompleted++;
        System.out.println("NEW LENGTH of line:"+finalLineLength);

        }


        System.out.println("\n\n****THIS WILL PRINT ENTIRE TEXT**************");
        System.out.println("KEY: "+maxLineLength+" line limit");
        System.out.println(paddingMarker+"=Calculated formatting padding (including inter-word spacing)");
        System.out.println(star+"=existing frontal padding");
        System.out.println("Existing frontal whitespace is preserved on the first line only.");
        System.out.println("Existing inter-word spaces are normalised before justification.\n\n");

        // Prints the stored lines in order, skipping the null slots that were never filled.
        for (String i:completedLines){

                        if (i!=null) {

                            System.out.println(i);
                        }

                       }



        System.out.println("***************************************************************************");



            }



    }
