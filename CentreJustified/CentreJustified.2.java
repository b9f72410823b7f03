/*
 * Centre-justifies a Base64-encoded text to a given width and prints a trace of each step, then
 * the finished lines. main splits the text on spaces and adds words to a StringJoiner. When a line
 * passes the limit it rolls back to the text before the last word, carries that word to the next
 * line and pads the rolled-back line. Padding runs through shared static state: main sets buffer,
 * createCentrePadding turns it into per-side counts and flags, and applyCentrePadding inserts
 * paddingTest into the shared lineBuilder, so each apply needs its own create first. Gaps between
 * words become paddingTest too, leading spaces show as asterisks on the first line, and lines
 * collect in an array that is printed at the end.
 */
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.StringJoiner;
import java.util.StringTokenizer;

/**
 * All state is static and shared by main and both padding methods, so one run handles one text.
 */
public class CentreJustified
{
       //set to a default value
       static int lineLimit=16;                        //the number of characters permitted in a single line, including any existing frontal whitespace that should be preserved

       static int centrePadding=0;
       static int buffer=0;                     //buffer is unused gap that needs to be evenly spread
       /**
        * For an odd buffer above 1 this is the count for each side, e.g. 2 for a buffer of 5, and
        * the fifth mark goes at the end.
        */
       static int halfExtraPaddingBetweenWords=0;        //buffer will be shared half/half between front and end
       /**
        * Only createCentrePadding sets it and every applyCentrePadding call clears it, so a second
        * apply without a new create would take the odd path.
        */
       static boolean evenBuffer=false;

       static String paddingTest="\u00b7";          //represents the formatting padding added by the justifier
       static int lengthLastLine=0;
       /**
        * Scratch buffer shared with applyCentrePadding, which pads whatever it holds, so main
        * clears it before building each line.
        */
       static StringBuilder lineBuilder= new StringBuilder();
       static String lineBeforeLastWord="";        //always store the line being built before adding the next word
       /**
        * Acts as a 0/1 flag for a buffer of exactly 1, which cannot be shared between both sides.
        */
       static int totalExtraPaddingBetweenWords=0;


    /**
     * A buffer of 0 is even and gives zero marks per side; a buffer of 8 gives 4 per side; a
     * buffer of 5 gives 2 per side plus one extra.
     */
    public static void createCentrePadding()
    {
       centrePadding=buffer;                                               //buffer is the gap left in the line
       if ((buffer%2)==0)                                   //an even buffer splits evenly between front and end
            {
                halfExtraPaddingBetweenWords=centrePadding/2;
                evenBuffer=true;        //identifies the even case in applyCentrePadding()
            }

            else
                  {
                      if (buffer > 1)
                      {halfExtraPaddingBetweenWords=(centrePadding-1)/2;
                      }else{
                            // The half count is left as it was, and it is ignored because
                            // applyCentrePadding checks this flag first.
                            totalExtraPaddingBetweenWords=1;
                           }
                  }
    }

        /**
         * Pads the builder with exactly buffer marks. length matters only in the single-mark case
         * and must be from 0 to the builder's length; when it equals that length the mark goes at
         * the end.
         */
        public static void applyCentrePadding(int length)          //length is where a single extra padding is inserted
       {
           if(evenBuffer)
                   {
                         for (int i=0; i< halfExtraPaddingBetweenWords; i++)
                         {
                          // Each pass adds one mark to each side, so half passes add the whole
                          // even buffer.
                          lineBuilder.insert(0,paddingTest);
                          lineBuilder.insert(lineBuilder.length(),paddingTest);
                          System.out.println("Your line getting bigger:" + lineBuilder.toString() + "("+lineBuilder.length()+ " chars inc white space will NOT exceed " + lineLimit + ")");
                         }
                    }
                   else
                     {
                      if(totalExtraPaddingBetweenWords==1)
                        {
                            lineBuilder.insert(length, paddingTest);
                            System.out.println("Your line getting bigger:" + lineBuilder.toString() + "("+lineBuilder.length()+ " chars inc white space will NOT exceed " + lineLimit + ")");
                            // Cleared so a later odd buffer above 1 takes the symmetric path
                            // below.
                            totalExtraPaddingBetweenWords=0;      //reset for next line
                        }
                        else {
                               for (int i=0; i< halfExtraPaddingBetweenWords; i++)
                                  {
                                      lineBuilder.insert(0,paddingTest);
                                      lineBuilder.insert(lineBuilder.length(),paddingTest);
                                      System.out.println("Your line getting bigger:" + lineBuilder.toString() + "("+lineBuilder.length()+ " chars inc white space will NOT exceed " + lineLimit + ")");
                                  }
                                  // For a buffer of 5 this gives 2 in front and 3 behind, the same
                                  // split as the printed buffer/2 and buffer - buffer/2.
                                  lineBuilder.insert(lineBuilder.length(),paddingTest); //the odd extra goes at end
                                  System.out.println("Your line getting bigger:" + lineBuilder.toString() + "("+lineBuilder.length()+ " chars inc white space will NOT exceed " + lineLimit + ")");
                             }
                     }
             evenBuffer=false;
       }

    public static void main(String args[])
        {
           // A missing argument throws ArrayIndexOutOfBoundsException and a non-numeric limit
           // throws NumberFormatException before any output.
           lineLimit = Integer.parseInt(args[1]);   //the line limit comes in as text in the second argument
           System.out.println("Welcome to Online IDE!! Happy Coding :)");
           System.out.println("------------------Centre Justification--------------------");
           // Invalid Base64 makes decode throw IllegalArgumentException.
           String displayText = new String(Base64.getDecoder().decode(args[0]), StandardCharsets.UTF_8);   //the text comes Base64-encoded in the first argument
           String word="";
           String theWord="";
           int runningWordCount=0;
           String lineFull="";
           String theActualLine="";
           int amountBetweenWords=0;
           int addPadding=1;
           String temp="";
           String space=" ";
           int wordCount=0;
           int num_words_line=0;
           int startIndex=0;
           String carriedFront="";
           String frontPadding="";
           String frontMarker="*";
           int frontPaddingCount=0;
           // Finished lines in order; unused slots stay null and the final print skips them.
           String line[]=new String[1000];
           int lineIndex=0;
           // Joins with single spaces, so the joined length is the line's width with one space per
           // gap.
           StringJoiner theLine = new StringJoiner(space);
           int num_words=0;
           // Splits only on the space character, so runs of spaces collapse and produce no empty
           // tokens, while tabs and newlines stay inside words.
           StringTokenizer st=new StringTokenizer(displayText,space);
           String thisWord="";
           String firstToken="";

              System.out.println("Original Text:"+displayText+"\n");

              //existing frontal whitespace is counted and shown as frontMarker
			   for (int p=startIndex; p<displayText.length(); p++)
                      {
                        // For "   hi" the loop stops at 'h' with frontPadding "***" and
                        // frontPaddingCount 3; an all-space text counts every character.
                        if (displayText.charAt(p)!=' ')
						{int op=p;
						break;
						}
                        frontPadding=frontPadding+frontMarker;
                        frontPaddingCount++;
                      }

		  while(st.hasMoreTokens())
          {
			 // The carried word goes in first so it opens the new line, and it counts towards
			 // wordCount.
			 if(temp!="")             //a word carried over from previous line starts the next line
			 {
				lineBuilder.append(temp);
				theLine.add(lineBuilder);
				temp="";
				lineBuilder.delete(0,lineBuilder.length());
				wordCount++;
			 }

			thisWord=st.nextToken();
			String aword=thisWord.toString();
            int wordLength=aword.length();

			  // Runs only for the first token of the text, joining the asterisk prefix to it.
			  if(runningWordCount==0){
					  lineBuilder.append(frontPadding);     //existing frontal whitespace is preserved on the first line of text
					  lineBuilder.append(aword);
					  firstToken=frontPadding+aword;
			  }

			  //a word that cannot fit within the permitted line length on its own stops processing
			  if (wordLength+(++runningWordCount==1 ? frontPaddingCount : 0)>lineLimit)
			  {
				  // The pre-increment in the test counts this token and adds frontPaddingCount only for the
				  // first one: at limit 16 with 3 leading spaces, a 14-letter first word needs 17
				  // and ends the run with exit status 0.
				  System.out.println("The following word cannot fit within the line limit of "+lineLimit+" characters, including any existing frontal whitespace: "+thisWord);
				  System.out.println("This application does not split words across multiple lines.");
				  System.exit(0);
		      }

			  // Every token after the first is joined as the bare word from here.
			  lineBuilder.delete(0,lineBuilder.length());

          if (runningWordCount>0)
		  {
			  lineBuilder.append(aword);
		  }

		  // Taken before the add so an overflowing line can go back to exactly this text.
		  lineBeforeLastWord=theLine.toString();       //the line before the word is added

		  // frontPadding is emptied after the first token, so later tokens always take this branch.
		  if (frontPadding=="")
		  {
		  theLine.add(lineBuilder);
		  }
		  else
		  {
			System.out.println("Your existing frontal padding:"+frontPadding);
			theLine.add(firstToken);
			System.out.println("This is the token chosen:"+firstToken);
		  }

		  // carriedFront keeps the asterisks only until the next token overwrites it with the emptied
		  // frontPadding, which lets a one-token text keep them when it is padded at the end.
		  carriedFront=frontPadding;
		  frontPadding="";
		  lineBuilder.delete(0,lineBuilder.length());

		  String currentLine=theLine.toString();
          int currentLength=currentLine.length();
		  wordCount=wordCount+1;
          System.out.println("Your line getting bigger:"+currentLine+"("+currentLength+ " chars inc white space)");
		  System.out.println("Number of words in current line before checking its length: "+wordCount);

            // An exact fit needs no padding. thisWord is emptied so the end-of-text block does not
            // store this line twice.
            if (currentLength==lineLimit)
           {
		   lineFull=currentLine;
           line[lineIndex]=currentLine.replace(space,paddingTest);
		   lineIndex++;
		   int lineLength=lineFull.length();
		   System.out.println("Completed line:"+currentLine);
		   theLine = new StringJoiner(space);
		   wordCount=0;
		   String nextLine="";
		   lineBuilder.delete(0,lineBuilder.length());
		   String nextWord="";
		   thisWord="";
		   System.out.println("NEW LENGTH of line:"+lineLength);
           }

          // The word that broke the limit is dropped from this line and held in temp.
          if (currentLength>lineLimit)
          {
           int lineLength=lineBeforeLastWord.length();
		   System.out.println("Rolled back to(due to exceeding "+lineLimit+"):"+lineBeforeLastWord);
		   System.out.println("Length rolled back line: "+lineLength);

		   temp=thisWord;       //word that caused line to exceed is carried over
		   System.out.println("Whole word removed from current line and carried forward: "+temp);

		   wordCount=wordCount-1;
           // Limit 16 with "ab cd ef" rolled back (8 chars) gives a buffer of 8.
           buffer =lineLimit-lineLength;
		   System.out.println("The current buffer is: "+buffer);
		   System.out.println("Words retained in current line: " + wordCount+ "("+lineBeforeLastWord+")");
           System.out.println("Most recently read token (carried forward): "+thisWord);
           System.out.println("Total word count: "+runningWordCount);
           System.out.println("Word count after rollback: " + wordCount+ "("+lineBeforeLastWord+")" + "  "+lineLength+" chars");
		   System.out.println("Value of temp:"+thisWord);

           if (buffer>=0)
		   {
               StringJoiner rolledBackJoiner = new StringJoiner(space);
			   lineFull="";

			   try //a single word makes the modulo divide by zero
               {
               // Taken when buffer divides evenly by the gaps. Two words always qualify because
               // anything mod 1 is 0, and three words with buffer 8 give 8 % 2 = 0.
               if((buffer%(wordCount-1)==0)&&(wordCount>1))
               {
				    createCentrePadding();                   //half of buffer goes to front, same to back
				    System.out.println("CURRENT LENGTH of line: "+lineLength);
				    System.out.println("Qualified for extra padding");
				    System.out.println(lineBeforeLastWord +"   =>qualifies for "+buffer/2 +" additional padding at front and "+ (buffer - buffer/2) + " at end");
				    StringTokenizer stt=new StringTokenizer(lineBeforeLastWord,space);

				    // Each pass rebuilds and pads the growing joined prefix, so only the last
				    // pass, covering the whole line, survives in lineFull. create is rerun each
				    // pass because apply clears its flags. "ab cd ef" at buffer 8 becomes 4 marks,
				    // the words, 4 marks: 16 chars.
				    while(stt.hasMoreTokens())
						   {
						    rolledBackJoiner.add(stt.nextToken());
						    lineBuilder.append(rolledBackJoiner.toString().replace(space,paddingTest));
						    createCentrePadding();
						    applyCentrePadding(rolledBackJoiner.toString().length());
						    lineFull=lineBuilder.toString();
						    lineBuilder.delete(0, lineBuilder.length());                                                 //Clear once done
						   }

				   System.out.println("NEW LENGTH of line after formatting: "+lineFull.length());
               }

               else if (thisWord!="")
               {
                   // Three words with buffer 7 give 7 % 2 = 1, so this branch centres the line
                   // with 3 marks before and 4 after.
                   createCentrePadding();
				   centrePadding=buffer;

				   System.out.println(lineBeforeLastWord +"   =>qualifies for "+buffer/2 +" additional padding at front and "+ (buffer - buffer/2) + " at end");
				   lineBuilder.append(lineBeforeLastWord.replace(space,paddingTest));
				   System.out.println("CURRENT LENGTH of line: "+lineLength);
				   applyCentrePadding(lineLength);
                   lineFull=carriedFront+lineBuilder.toString();
                   carriedFront="";
				   int formattedLength=lineFull.length();
				   System.out.println("NEW LENGTH of line after formatting: "+formattedLength);
				   rolledBackJoiner.add(thisWord);
			   }
			   } catch (ArithmeticException e)
		             {
		         // A one-word line is padded on its own: "elephant" at limit 16 gets 4 marks on
		         // each side.
		         if(thisWord!="")
                   {
					   centrePadding=buffer;
					    System.out.println(lineBeforeLastWord +"   =>qualifies for "+buffer/2 +" additional padding at front and "+ (buffer - buffer/2) + " at end");
					    lineBuilder.append(lineBeforeLastWord.replace(space,paddingTest));
					    System.out.println("CURRENT LENGTH of line: "+lineLength);

					   createCentrePadding();
                       applyCentrePadding(lineLength);
					   lineFull=carriedFront+lineBuilder.toString();
					   carriedFront="";
					   int formattedLength=lineFull.length();
					   System.out.println("NEW LENGTH of line after formatting: "+formattedLength);
					   rolledBackJoiner.add(thisWord);
			       }
			   }

			   System.out.println("Completed line:"+lineFull);
					   theLine = new StringJoiner(space);
					   wordCount=0;
					   String nextLine="";
					   lineBuilder.delete(0,lineBuilder.length());
					   // Stored padded; the next loop pass starts the fresh theLine with the
					   // carried word.
					   line[lineIndex]=lineFull;
					   lineIndex++;
					   System.out.println("This word will be carried over to next line:"+thisWord+"\n");
               }
		   }
        }

			String finishedLine=theLine.toString();

			System.out.println("Last token processed:"+thisWord);
			System.out.println("---Currently in last line:"+finishedLine);
			System.out.println("---------------------------");

			if(finishedLine.isEmpty())
			{finishedLine=thisWord;                   //the last word was carried to a line of its own
            }

			System.out.println("Finally completing the last line:"+finishedLine);
			// Measured on finishedLine, so asterisks still attached to a lone first token count
			// towards the width.
			lengthLastLine=finishedLine.length();

			// Skipped when no token was read or when the last line filled exactly, since thisWord
			// is then empty and that line is already stored.
			if(thisWord!="")
            {
			try
          {
			  if (!st.hasMoreTokens())
              {
				   // After an overflow wordCount was reset to 0, so a last line holding only the
				   // carried word counts as one.
				   if(wordCount==0 && runningWordCount>0)
				   {
					   wordCount++;
				   }
				  System.out.println("Left over StringJoiner: "+wordCount+" word(s)=>"+finishedLine+"  ("+lengthLastLine+" chars inc white space)");
                  System.out.println("Total running words: "+runningWordCount);

				   buffer=lineLimit-lengthLastLine;
				   System.out.println("Buffer is: "+buffer);

				   // Same test as in the loop: a one-word last line divides by zero and goes to
				   // the catch block below.
				   if((buffer%(wordCount-1)==0)&&(wordCount>1))
				   {
					  createCentrePadding();
					   System.out.println(finishedLine +"   =>qualifies for "+buffer/2 +" additional padding at front and "+ (buffer - buffer/2) + " at end");
					   StringTokenizer sty=new StringTokenizer(finishedLine,space);                      //take final line and process padding as normal
					   StringJoiner finalJoiner = new StringJoiner(space);

					   // Re-tokenising and joining with single spaces normalises the gaps before
					   // they become marks.
					   while(sty.hasMoreTokens())
						{
						 finalJoiner.add(sty.nextToken());
						}

                       lineBuilder.delete(0,lineBuilder.length());

					   // addPadding is set only once, to 1, so this block always runs.
					   if(addPadding!=0){
						   lineBuilder.append(finalJoiner.toString().replace(space,paddingTest));
                          String joinedWords=finalJoiner.toString();
						  createCentrePadding();
                          applyCentrePadding(joinedWords.length());
						  lineFull=lineBuilder.toString();
						  int resetCount=0;
					   }
				   }else if (runningWordCount>0)
					{
					    System.out.println("Final line awaiting padding:"+finishedLine);
					    System.out.println("CURRENT LENGTH of line: "+lengthLastLine);
						lineBuilder.append(finishedLine.replace(space,paddingTest));

						 System.out.println(finishedLine +"   =>qualifies for "+buffer/2 +" additional padding at front and "+ (buffer - buffer/2) + " at end");

						 createCentrePadding();
						applyCentrePadding(lengthLastLine);
						lineFull=carriedFront+lineBuilder.toString();
						carriedFront="";
                    }
		  }
		  }  catch (ArithmeticException e)
		     {
              System.out.println("Using the final-line arithmetic exception branch (no inter-word gap).");
              System.out.println("So the StringBuilder should be empty: "+lineBuilder.toString());

               // The builder gets the bare word while buffer comes from finishedLine, which keeps
               // any asterisks, and carriedFront puts them back in front. A lone "   hi" at limit
               // 16 gives buffer 11 and ends as "***", 5 marks, "hi", 6 marks.
               lineBuilder.append(thisWord);
               lengthLastLine=finishedLine.length();
               buffer=lineLimit-lengthLastLine;

               System.out.println(finishedLine +"   =>qualifies for "+buffer/2 +" additional padding at front and "+ (buffer - buffer/2) + " at end");

               createCentrePadding();
               applyCentrePadding(lineBuilder.length());
               lineFull=carriedFront+lineBuilder.toString();
               String cleared="";
		     }
			  int finalLength=lineFull.length();
              System.out.println("completed line:"+lineFull);
			  // The last line is stored after the lines completed inside the loop, keeping the
			  // array in reading order.
			  line[lineIndex]=lineFull;
			  lineIndex++;
			  System.out.println("NEW LENGTH of line:"+finalLength);
		    }

		  System.out.println("\n\n----THIS WILL PRINT ENTIRE TEXT--------------");
          System.out.println("KEY: "+lineLimit+" line limit");
          System.out.println(paddingTest+"=Calculated formatting padding (including inter-word spacing)");
          System.out.println(frontMarker+"=existing frontal padding");
          System.out.println("Existing frontal whitespace is preserved on the first line only.");
          System.out.println("Existing inter-word spaces are normalised before justification.\n\n");

		  // Null slots past lineIndex are the unused part of the array.
		  for (String x:line)
		  {
			if (x!=null)
			{
				System.out.println(x);
			}
		  }

            System.out.println("---------------------------------------------------------------------------");
        }
}
