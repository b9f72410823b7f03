/*
 * Reads Base64-encoded text and a line width from the command-line arguments, splits the text into
 * words on single spaces and packs them greedily into lines no wider than the limit, printing a
 * trace of each step. A line that reaches the limit exactly is stored with its spaces shown as the
 * visible padding character. When a line overflows, it is rolled back to the words before the last
 * one read, and that word is carried forward to start the next line. The shortfall of the
 * rolled-back line is filled evenly between words, at the front, or after a single word. After the
 * loop the last line goes through the same choices, and all stored lines are printed together;
 * leading spaces of the input survive, as asterisks, on the first word only.
 */
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.StringJoiner;
import java.util.StringTokenizer;

public class FullyJustified
{
public static void main(String[] args)
{

      System.out.println("Welcome to Online IDE!! Happy Coding :)");
      System.out.println("------------------Full Justification--------------------");

      // Throws ArrayIndexOutOfBoundsException when no argument is given and
      // IllegalArgumentException when the argument is not valid Base64.
      final String ESCAPEDSTRING=new String(Base64.getDecoder().decode(args[0]), StandardCharsets.UTF_8);
      String existingFrontalWhiteSpace="";
      // Maximum width of every output line in characters; a non-numeric second argument throws
      // NumberFormatException.
      final int LINELIMIT=Integer.parseInt(args[1]);
      String currentWord="";
      int tokenCount=0;
      String toplineSB="";
      String lineSB="";
      String innerSB="";
      int interWordPadding=0;
      boolean appendNormal=true;
      int totalPadding=0;
      String temp="";
      String space=" ";
      int wordInLineCount=0;
      int howMuchPad=0;
      int thisLineLength=0;
      int interWordGapCount=0;
      int offsetStartPos=0;
      String frontPadConcatenation="";
      String frontalPaddingString="";
      // Each leading space of the input becomes one of these markers in frontalPaddingString, so
      // the kept indentation can be seen in the output.
      String frontalPadding="*";
      int frontalPaddingCount=0;
      // Finished lines are stored here in order through myLineCount; slots never filled stay null
      // and are skipped when printing, and the array has room for 1000 lines.
      String [] myLines=new String[1000];
      int myLineCount=0;
      // Visible character used for every gap and every unit of added padding in finished lines, so
      // their widths can be checked by eye.
      String myPadding="·";
      // Holds the words of the line being built, joined by single spaces, so its length is the
      // natural width of that line.
      StringJoiner sj=new StringJoiner(space);
      int myInt=0;
      int indexStart;
      // Splits only on the space character, so runs of spaces collapse into one gap while tabs or
      // newlines stay inside words.
      StringTokenizer st= new StringTokenizer(ESCAPEDSTRING, space);
      StringBuilder sb=new StringBuilder();
      // Holds the word that overflowed the previous line; it becomes the first word of the next
      // line when the loop next runs.
      String savedWord="";
      String temp2="";

      System.out.println("Original Text:"+ESCAPEDSTRING+"\n");

      //that part that reads up the leading spaces
      for(indexStart=offsetStartPos; indexStart < ESCAPEDSTRING.length(); indexStart++)
      {
        // Stops at the first non-space character; every space before it adds one marker and one to
        // frontalPaddingCount, so input "  hi" gives "**" and a count of 2.
        if(ESCAPEDSTRING.charAt(indexStart)!=' ')
            {    
                  int firstWordStart=indexStart;

                  break;
            } //endif
            else
            {
                  frontalPaddingString=frontalPaddingString+frontalPadding;
                  frontalPaddingCount++;
                  continue;
            } 
        }



      while (st.hasMoreTokens())
      {
            // Puts the carried-forward word into the fresh line before the next token is read, and
            // counts it as a word of that line.
            if(savedWord != "")
           {             
           
             sb.append(savedWord);
             sj.add(sb);
     
             savedWord="";
             sb.delete(0, sb.length());
             wordInLineCount++;
                
           } //endif

      temp=st.nextToken();


            currentWord=temp.toString();
     
            int  currentWordLength=currentWord.length();
            int frontalWidth=0;


      tokenCount++;

      
      
      
      
     // Only the first token gets the leading markers attached, in sb and in temp2, and temp2 is
     // what goes into the joiner.
     if(tokenCount == 1) 
      {     
            sb.append(frontalPaddingString);
            sb.append(currentWord);
            temp2=frontalPaddingString+currentWord;    
      } 
            
            
            // The markers count towards the width only for the first token, so the fit test below
            // uses the padded width for it and the bare word width for later ones.
            frontalWidth=(tokenCount==1)? frontalPaddingCount: 0;
            
            // A word wider than the whole line could never be placed, so the program stops; with a
            // limit of 5, input "   abc" exits because 3 + 3 is 6.
            if((currentWordLength+frontalWidth)>LINELIMIT)           
            {
                  System.out.println("The following word cannot fit within the line limit of "+LINELIMIT+" characters, including any existing frontal whitespace: "+temp);
                  System.out.println("This application does not split words across multiple lines."); 
                  System.exit(0);           
            }
           
           sb.delete(0, sb.length());
      if(tokenCount > 0) sb.append(currentWord);
            
            
            // Snapshot of the line without the word just read; if adding that word overflows, this
            // is the line that is rolled back to and justified.
            String topLine=sj.toString();
            // frontalPaddingString is emptied after the first token below, so every later token
            // takes the plain branch and only the first word carries the markers.
            if( frontalPaddingString == "")
            {
                  sj.add(sb);
                  
            }
            else 
            {
                  System.out.println("Your existing frontal padding:" + frontalPaddingString);
                  sj.add(temp2);
                  System.out.println("This is the token chosen:" + temp2);
                  
            }
            // frontPadConcatenation keeps the markers only through the first token's pass and is
            // blank from the second token on, so its later prefixes add nothing unless the text
            // had a single word.
            frontPadConcatenation=frontalPaddingString;
            frontalPaddingString="";
        
            sb.delete(0, sb.length());
            String candidateLine=sj.toString();
            int myLen=candidateLine.length();
            // Counts the word just added; the too-long branch takes it back off when that word is
            // carried forward.
            wordInLineCount++;
             
            System.out.println("Your line getting bigger:" + candidateLine+"("+myLen+" chars inc white space)");
            System.out.println("Number of words in current line before checking its length: "+wordInLineCount);
        
      //(end of adding to space joiner)
      //----------------------  There are two scenarios after adding a word to the StringJoiner:
      //----- A. First scenario is that it is a perfect fit
            if(myLen==LINELIMIT)
            {                    
                  // An exact fit needs no added padding, only the spaces swapped for the marker,
                  // after which the joiner and counters are reset for the next line.
                  toplineSB=candidateLine.replace(space, myPadding);
                  myLines[myLineCount]=toplineSB;
                  myLineCount++;
                  thisLineLength=toplineSB.length();
                  System.out.println("Completed line:"+toplineSB);                  
                  sj =new StringJoiner(space);
                  wordInLineCount=0;

                  innerSB="";
                  sb.delete(0, sb.length());
                  String emptyLine="";
                  // Setting temp to the empty literal records that the text so far ended on a
                  // completed line, so the final-line step after the loop is skipped if no token
                  // follows.
                  temp="";
                 System.out.println("NEW LENGTH of line:" + thisLineLength);

            }
      //----- B. Second scenario is that the line is too long and the last word is rolled back
            if(myLen>LINELIMIT)
            {
                  // topLine is the line without the overflowing word, and buffer below is how many
                  // characters it falls short of the limit.
                  int topLineLen=topLine.length();  
                  System.out.println("Rolled back to(due to exceeding "+LINELIMIT+"):"+topLine);
                  System.out.println("Length rolled back line: "+topLineLen);
                  
                  // The overflowing word is kept in savedWord and placed first on the next line
                  // when the loop next runs, or taken as the last line after the loop.
                  savedWord=temp;
                  System.out.println("Whole word removed from current line and carried forward: "+savedWord);
                  wordInLineCount--;
                  int buffer=LINELIMIT-topLineLen;
                  System.out.println("The current buffer is: "+buffer);
                  System.out.println("Words retained in current line: " + wordInLineCount +"("+topLine+")");
                  System.out.println("Most recently read token (carried forward): "+temp);

                  System.out.println("Total word count: "+tokenCount);
                  System.out.println("Word count after rollback: " + wordInLineCount +"("+topLine+")  "+topLineLen+" chars");
                  System.out.println("Value of temp:"+temp); 
                 
                  // Justification runs only when the retained line fits within the limit.
                  if(buffer>=0) 
                  {
                        sj=new StringJoiner(space);

                   
                        toplineSB="";
                                                            
                        try
                        {
                              // With exactly one word the divisor is zero and the modulo throws
                              // ArithmeticException before wordInLineCount>1 is tested, which
                              // sends single-word lines to the catch block; even spacing is chosen
                              // only when the shortfall splits equally over the gaps.
                              if((buffer%(wordInLineCount-1)==0) && wordInLineCount>1)   
                                                                             
                              {
                                    
                                    // Example: "ab cd ef" with a limit of 10 has buffer 2 over 2
                                    // gaps, so each gap gets 1 extra marker besides the original
                                    // one, giving "ab··cd··ef" of 10 characters.
                                    int extraPadding=(buffer/(wordInLineCount-1));
                                    System.out.println("CURRENT LENGTH of line: " + topLineLen);                      
                                    System.out.println("Qualified for extra padding");  
                                

                                    System.out.println(extraPadding + " extra padding between:"+topLine);
                                    for(int myIndex=0; myIndex<extraPadding; myIndex++)                      
                                    innerSB=innerSB+ myPadding;
                                    System.out.println("It will now process truncated string with extra "+extraPadding+" padding between the words:"+topLine);
                                    
                                    StringTokenizer st2= new StringTokenizer(topLine, space);
                                           
                                    
                                    
                                    // The separator is one marker for the original space plus the
                                    // extra ones, so every gap widens by the same amount.
                                    sj=new StringJoiner(myPadding+innerSB);

                                    // sb is refilled from the joiner and emptied on each pass, so
                                    // after the last word toplineSB holds the whole justified
                                    // line.
                                    while (st2.hasMoreTokens())
                                    {
                                          String temp3=st2.nextToken();
                                                 
                                          sj.add(temp3);
                                                 
                                          System.out.println("Your line getting bigger:" + sj.toString()+"("+sj.toString().length()+" chars inc white space)");
                                           sb.append(sj);
                                           toplineSB=sb.toString();
                                           sb.delete(0, sb.length());
                                                                               
                                    }
                                    thisLineLength=toplineSB.length();
                                    System.out.println("NEW LENGTH of line after formatting: "+ thisLineLength);                    
               
                                                     
                                             
                                    } //endif
                                          
                                    else if (temp!="")
                                    {                               
                                               
                                          // Reached when the shortfall does not divide evenly over
                                          // the gaps; the whole buffer then goes in front of the
                                          // line.
                                          System.out.println(topLine+"   =>"+"qualifies for "+buffer+" padding at front since it has:"+wordInLineCount+" words");
                                           
                                          sb.append(topLine.replace(space,myPadding));
                                                                                
                                          System.out.println("CURRENT LENGTH of line: " + topLineLen);  
                                   
                                          // Example: "ab cd e" with a limit of 10 has buffer 3
                                          // over 2 gaps, which does not divide, so the line
                                          // becomes "···ab·cd·e".
                                          for(int placeHolder1=0; placeHolder1<buffer; placeHolder1++)                                            
                                          {
                                          sb.insert(0, myPadding);
                                          } 
                          
                                          toplineSB=frontPadConcatenation+sb.toString();
                                          frontPadConcatenation="";
                          

                                          thisLineLength=toplineSB.length();
                                          System.out.println("NEW LENGTH of line after formatting: "+ thisLineLength);
                                          sj.add(temp);
                                    }
                                    

                        } //end of try


                       catch(ArithmeticException ae) //only one word left in the line, so the padding goes at the end
                       {                                               
                             // A single-word line gets its whole buffer after the word, so
                             // "abcdef" with a limit of 10 becomes "abcdef····".
                             if (temp!="")
                                    {                               
                                               
                                       System.out.println(topLine+"   =>"+"qualifies for "+buffer+" padding at end since it has:"+wordInLineCount+" words");
                                           
                                       sb.append(topLine.replace(space,myPadding));
                                                                                
                                       System.out.println("CURRENT LENGTH of line: " + topLineLen);  
                           
                                       int placeHolder1=0;
                                       while(placeHolder1<buffer)                                            
                                 
                 
                                       {
                                       // sb holds only the word here, so inserting at topLineLen
                                       // appends each marker at the end.
                                       sb.insert(topLineLen,myPadding);
                                       placeHolder1++;

                                       }//endwhile
                                
                          
                                 
                                       toplineSB=frontPadConcatenation+sb.toString();
                                       frontPadConcatenation="";

                                       thisLineLength=toplineSB.length();
                                       System.out.println("NEW LENGTH of line after formatting: "+ thisLineLength);
                                       sj.add(temp);
                                    }

                        } //end of catch  


               
                 System.out.println("Completed line:"+toplineSB);                     
                                      
                 // Starts a clean line; the carried word in savedWord is added to it at the top of
                 // the next pass.
                 sj =new StringJoiner(space);
                 wordInLineCount=0;           

                  innerSB="";
                  sb.delete(0, sb.length());
                                   
                                     
                  // Stores the finished line; myLineCount always points at the next free slot.
                  myLines[myLineCount]=toplineSB;
                  myLineCount++;
                  System.out.println("This word will be carried over to next line:"+savedWord+"\n");
            
            }//-----end of qualifies for padding
            }//------end of if greater than 
       
      }//END OF TOKENIZER
      // After the loop the joiner holds whatever words were added since the last completed line.
      String myLast="";
      myLast=sj.toString();
      System.out.println("Last token processed:"+temp);
      System.out.println("------Currently in last line:"+myLast);
      System.out.println("---------------------------");
      // When the joiner is empty the last token read becomes the last line; after a rollback on
      // the final token that is the carried word, which no further pass would add.
      if(myLast.isEmpty()) myLast=temp;     
      System.out.println("Finally completing the last line:"+myLast);      
    int myLen=myLast.length();
     
   // temp is the empty literal when there were no tokens or the text ended on an exact fit, and
   // then no extra line is produced.
   if(temp!="")
   {
            try
            {          
                  // The loop has used up every token, so the else branch always runs.
                  if(st.hasMoreTokens());
                  else                 
                  {
                        // A carried word placed in myLast by the step above was never counted, so
                        // the count is raised to one for it.
                        if(wordInLineCount==0 && tokenCount>0)
                        wordInLineCount++;
                        System.out.println("Left over StringJoiner: "+ wordInLineCount+" word(s)=>   " +myLast+"  ("+myLen+ " chars inc white space)");
                        System.out.println("Total running words: "+tokenCount);
                        // The last line follows the same rules as inside the loop, and a single
                        // word again reaches the catch block through the zero divisor.
                        int buffer=LINELIMIT-myLen;
                        System.out.println("Buffer is: "+buffer);
                       
                        if((buffer%(wordInLineCount-1)==0) && wordInLineCount>1)  
                              {
                                    interWordPadding=(buffer/(wordInLineCount-1));       
                                    System.out.println("It will now process the string with extra: "+ interWordPadding+" padding between words:"+myLast);
                                    if(interWordPadding>0)
                                    {
                                          for(int placeHolder=0; placeHolder<interWordPadding; placeHolder++)                      
                                          innerSB=innerSB+ myPadding;
                                    }
                                    StringTokenizer st2= new StringTokenizer(myLast, space);
                                    // innerSB was emptied when the previous line was flushed, so
                                    // it now holds just this line's extra markers.
                                    sj =new StringJoiner(myPadding+innerSB);                                     
                                    while (st2.hasMoreTokens())
                                    {
                                          String temp3=st2.nextToken();
                                                 
                                          sj.add(temp3);
                                                 
                                          System.out.println("your line getting bigger:" + sj.toString()+"("+sj.toString().length()+" chars inc white space will NOT exceed "+LINELIMIT+")");
                                    }
                                    
                                    if(appendNormal)  
                                    {
                                          sb.append(sj);
                                          toplineSB=sb.toString();
                                          int gapIndex=0;
                              } 
                      
                        }      
                        else if(tokenCount>0)
                        {
                              System.out.println("Last word in final line:" + temp);                
                              System.out.println("CURRENT LENGTH of line: " + myLen);  
                              // Unlike inside the loop, an uneven shortfall on the last line goes
                              // after the words, so "ab cd e" with a limit of 10 becomes
                              // "ab·cd·e···".
                              sb.append(myLast.replace(space, myPadding));
                                    
                              System.out.println(myLast+"   =>"+"qualifies for "+buffer+" padding at end since it has:"+wordInLineCount+" word(s)");
                              int placeHolder=0;
                              while(placeHolder<buffer)                                            
                              {
                                    sb.insert(myLen,myPadding); 
                                    placeHolder++;  
                              }
                              toplineSB=frontPadConcatenation+sb.toString();
                              frontPadConcatenation="";  
                  
                        }
                 

                  }           
            }  //end of try
            catch (ArithmeticException ae)    //e.g when there is only one word in a line 
            {     
                  System.out.println("Entering here most likely due to having one word in the line");
                  System.out.println("So the StringBuilder should be empty: "+sb.toString());
      
                    
                  // The single word is taken from temp without markers; when the text had one
                  // word, they return through the frontPadConcatenation prefix below.
                  sb.append(temp);
                  // myLast still includes those markers, so the count leaves room for them: "  hi"
                  // with a limit of 6 gives myLast "**hi", buffer 2, and the line "**hi··" of 6
                  // characters.
                  int myBuffer=LINELIMIT-myLast.length();   
                  System.out.println(myLast+"   =>"+"qualifies for "+myBuffer+" padding at end since it has:"+wordInLineCount+" word(s)");
                  System.out.println("This is existing frontal padding first line: <"+frontalPaddingString+">");
                 
                 
                 
                  for(int placeHolder=0; placeHolder<myBuffer; placeHolder++)                                            
                  {
                        sb.insert(sb.length(),myPadding);                        
                  } 
              
                  toplineSB=frontPadConcatenation+sb.toString();
                  
                  String spacing=""; 
            } 
            int finalLineLen=toplineSB.length();
            System.out.println("completed line:"+toplineSB);
            // The last line is stored after all others, so the output keeps the order of the text.
            myLines[myLineCount]=toplineSB;
            myLineCount++;
            System.out.println("NEW LENGTH of line:"+finalLineLen);
   }

            System.out.println("\n\n----THIS WILL PRINT ENTIRE TEXT--------------");
            System.out.println("KEY: "+LINELIMIT+" line limit");
            System.out.println(myPadding+"=Calculated formatting padding (including inter-word spacing)");
            System.out.println(frontalPadding+"=existing frontal padding");
            System.out.println("Existing frontal whitespace is preserved on the first line only.");
            System.out.println("Existing inter-word spaces are normalised before justification.\n\n");
            // Prints the stored lines in order; the null check skips the unused slots of the fixed
            // array.
            for(String element:myLines)
            {
                  if(element!=null)
            System.out.println(element);
            }
            
            System.out.println("---------------------------------------------------------------------------");

}
}
