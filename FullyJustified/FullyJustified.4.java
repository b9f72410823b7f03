/*
 * Fully justifies Base64-encoded text to a given line width and prints a step-by-step trace
 * followed by the finished block. main decodes the text, turns its leading spaces into frontal
 * markers, and feeds the space-separated words through a StringJoiner until a line reaches or
 * overflows the width. A line that overflows is rolled back, padded with inter-word markers and
 * stored in an array, and the word that overflowed starts the next line. The last line is padded
 * separately after the loop. installColour must run before any marker is printed, because it picks
 * the two marker characters and replaces System.out with a stream that renders them.
 */
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.StringJoiner;
import java.util.StringTokenizer;

public class FullyJustified {
public static void main(String[] args){
        System.out.println("Welcome to Online IDE!! Happy Coding :)");
        System.out.println("------------------Full Justification--------------------");

        // args[0] must be Base64 and args[1] an integer; a missing argument, invalid Base64 or a
        // non-numeric width throws and ends the run before any justification starts.
        String input          = new String(Base64.getDecoder().decode(args[0]), StandardCharsets.UTF_8);
        String padding        = "";   // extra inter-word padding for a justified line
        int    maxChar        = Integer.parseInt(args[1]); // maximum characters per line
        String justification  = ""; // line being justified
        String existingPadding = ""; // existing frontal whitespace (preserved)
        String carriedPadding = "";  // frontal whitespace kept from the latest token
        int    wordCount      = 0;   // total number of words read so far
        int    flag           = 1;   // apply-padding execution gate
        int    i              = 0;   // start index of the leading whitespace scan
        String temp           = "";  // word held over to next line
        String space         = " "; // single-space joining character
        int    bufferRemaining = 0;  // spaces needed to fill line to maxChar
        int    residualFront  = 0;  // number of leading spaces in the input
    
        // Installs a colouring System.out and returns the two marker characters
        String[] colours = installColour(input);
        // Each marker is a single char, so one marker adds exactly one to a String length and
        // stands for one column in every width calculation below.
        String CW     = colours[0]; // frontal whitespace markers   (private-use marker or '*')
        
        // Count the leading spaces; each one becomes a frontal whitespace marker
        for(int w = i; w < input.length(); w++) {
            if(input.charAt(w) != ' ') { break; }
            existingPadding += CW; residualFront++;
        }
        String[] array = new String[1000]; // max 1000 lines
        int      arrayRunningCount = 0;
        String CP            = colours[1]; // inter-word padding markers   (private-use marker or '·')
        StringJoiner joiner  = new StringJoiner(space);
        int    tokenIndex    = 0;
        // With " " as the only delimiter the tokenizer merges runs of spaces and drops leading
        // ones, which is why the frontal spaces are captured separately above.
        StringTokenizer st   = new StringTokenizer(input, space);
        String lastToken     = "";
        StringBuilder lineBuffer  = new StringBuilder();
        String paddedFirstWord = ""; // frontal whitespace followed by the first word
        System.out.println();
        System.out.println();
        printKey(maxChar, CW, CP);
        System.out.println();
        System.out.println("Original Text:"+input+"\n");
        
        while(st.hasMoreTokens()){
            // A non-empty temp is the word that overflowed the previous line, so it becomes the
            // first word of the new joiner and counts as one word in tokenIndex.
            if(temp!=""){
                lineBuffer.append(temp);
                joiner.add(lineBuffer);
                temp="";
                lineBuffer.delete(0,lineBuffer.length());
                tokenIndex++;
            }
            lastToken=st.nextToken();
            String word=lastToken.toString();
            int len=word.length();
            // Only the first word of the whole text gets the frontal markers attached, and
            // paddedFirstWord keeps that combined token for the joiner.
            if(wordCount==0){
                lineBuffer.append(existingPadding);
                lineBuffer.append(word);
                paddedFirstWord=existingPadding+word;
            }
            wordCount++;
            // frontal whitespace only counts towards the very first word
            if((wordCount==1?residualFront:0)+len>maxChar){
                System.out.println("The following word cannot fit within the line limit of "+maxChar+" characters, including any existing frontal whitespace:"+lastToken);
                System.out.println("This application does not split words across multiple lines.");
                System.exit(0);
            }
            lineBuffer.delete(0,lineBuffer.length());
            if(wordCount>0){
                lineBuffer.append(word);
            }
            String previous=joiner.toString();
            // preserve frontal whitespace if present
            if(existingPadding==""){
                joiner.add(lineBuffer);
            } else {
                System.out.println("Your existing frontal padding:"+existingPadding);
                joiner.add(paddedFirstWord);
                System.out.println("This is the token chosen:"+paddedFirstWord);
            }
            // carriedPadding keeps the markers only during the iteration that read the first word,
            // because the next iteration copies the already emptied existingPadding over it.
            carriedPadding = existingPadding;
            existingPadding = "";
            lineBuffer.delete(0,lineBuffer.length());
            String current=joiner.toString();
            int n = current.length();
            tokenIndex++;
            
            System.out.println("Your line getting bigger:"+current+"("+n+" chars inc white space)");
            System.out.println("Number of words in current line before checking its length: "+ tokenIndex);
            // An exact fit needs no extra padding, so each single space simply becomes one CP
            // marker and the joiner is reset for a fresh line.
            if(n==maxChar){
                justification = current.replace(space, CP);
                array[arrayRunningCount++] = justification;
                int l = justification.length();
                System.out.println("Completed line:"+justification);
                joiner = new StringJoiner(space);
                tokenIndex=0;
                padding="";
                lineBuffer.delete(0,lineBuffer.length());
                temp="";
                // Clearing lastToken here makes the post-loop block skip its final-line step when
                // the text ends on an exactly filled line.
                lastToken="";
                System.out.println("NEW LENGTH of line:"+l);
            }
            // On overflow the line reverts to the joiner text from before this word, and the word
            // moves to temp so that the next iteration starts a new line with it.
            if(n>maxChar){
                n = previous.length();
                System.out.println("Rolled back to(due to exceeding "+maxChar+"):"+previous);
                System.out.println("Length rolled back line: "+n);
                temp = lastToken;
                System.out.println("This word getting truncated:"+temp);
                tokenIndex--;
                // bufferRemaining is the number of columns still missing; previous "a bb cc" (7
                // chars) at maxChar 10 leaves 3.
                bufferRemaining = maxChar - n;
                System.out.println("The current buffer is: "+ bufferRemaining);
                System.out.println("Number of words to accommodate for: "+tokenIndex+"("+previous+")");
                System.out.println("Last word in tokenizer should be same as truncated word:"+lastToken);
                System.out.println("Total word count: "+wordCount);
                System.out.println("Word count after rollback: "+tokenIndex+"("+previous+")"+"  "+n+" chars");
                System.out.println("Value of temp:" + lastToken);
                
                
                if(bufferRemaining>=0){
                    StringJoiner formatted = new StringJoiner(space);
                    justification="";
                    try{
                        // The modulo is evaluated before tokenIndex>1, so a one-word line divides
                        // by zero and is handled by the ArithmeticException catch below instead of
                        // either branch here.
                        if(bufferRemaining%(tokenIndex-1)==0 && tokenIndex>1){
                            // Even distribution: previous "ab cd ef" (8 chars, 3 words) at maxChar
                            // 12 leaves 4, 4%2 is 0, so p is 2.
                            int p = bufferRemaining/(tokenIndex-1);
                            System.out.println("CURRENT LENGTH of line: "+n);
                            System.out.println("Qualified for extra padding");
                            System.out.println(p+" extra padding between:"+previous);
                            for(int k =0;k<p;k++){
                                padding+=CP;
                            }
                            System.out.println("It will now process truncated string with extra padding: "+p+" between words =>"+previous);
                            StringTokenizer lineTokens = new StringTokenizer(previous,space);
                            // The delimiter is one CP replacing the original space plus p more, so
                            // the example above becomes "ab···cd···ef", exactly 12 chars; frontal
                            // CW markers stay attached to the first token because CW is not a
                            // delimiter.
                            formatted = new StringJoiner(CP+padding);
                            while (lineTokens.hasMoreTokens()) {
                                formatted.add(lineTokens.nextToken());
                                System.out.println("Your line getting bigger:"+formatted.toString()+"("+formatted.toString().length()+" chars inc white space)");
                                lineBuffer.append(formatted);
                                justification = lineBuffer.toString();
                                lineBuffer.delete(0,lineBuffer.length());
                            }
                            int newCount = justification.length();
                            System.out.println("NEW LENGTH of line after formatting: "+ newCount);
                        }
                        else if(lastToken!=""){
                            System.out.println(previous+"=> qualifies for "+bufferRemaining+" padding at front since it has:"+tokenIndex+" words");
                            lineBuffer.append(previous.replace(space,CP));
                            System.out.println("CURRENT LENGTH of line: "+n);
                            for(int k =0;k<bufferRemaining;k++){
                                int offset = 0;
                                // Inserting at offset 0 on each pass prepends the markers, so the
                                // words end up flush with the right edge.
                                lineBuffer.insert(offset, CP);
                            }
                            
                            justification = carriedPadding+lineBuffer.toString();
                            carriedPadding="";
                            int newCount = justification.length();
                            System.out.println("NEW LENGTH of line after formatting: "+newCount);
                            formatted.add(lastToken);
                        }
                    }
                    catch(ArithmeticException arithmeticException){
                        if(lastToken!=""){
                            System.out.println(previous+"=> qualifies for "+bufferRemaining+" padding at end since it has:"+tokenIndex+" words");
                            lineBuffer.append(previous.replace(space,CP));
                            System.out.println("CURRENT LENGTH of line: "+n);
                            for(int k =0;k<bufferRemaining;k++){
                                lineBuffer.insert(n, CP);
                            }
                            justification = carriedPadding+lineBuffer.toString();
                            carriedPadding="";
                            int newCount = justification.length();
                            System.out.println("NEW LENGTH of line after formatting: "+newCount);
                            formatted.add(lastToken);
                        }
                    }
                    System.out.println("Completed line:"+justification);
                    // Resetting the joiner and tokenIndex here, while temp keeps the overflowed
                    // word, makes the next iteration begin the new line with that word.
                    joiner = new StringJoiner(space);
                    tokenIndex=0;
                    padding="";
                    lineBuffer.delete(0,lineBuffer.length());
                    array[arrayRunningCount++] = justification;
                    System.out.println("This word will be carried over to next line:"+lastToken+"\n");
                }
            }
        }
        // An empty joiner here means either the last line was stored exactly full, with lastToken
        // cleared, or the final word overflowed and sits only in lastToken.
        String lastLine=joiner.toString();
        
        System.out.println("Last token processed:"+(lastToken.isEmpty()?"<>":lastToken));
        System.out.println("------Currently in last line:"+(lastLine.isEmpty()?"<>":lastLine));
        System.out.println("---------------------------");
        if(lastLine.isEmpty()){
            // In the overflow case the carried word becomes the whole last line, for example
            // "zebra" alone.
            lastLine=lastToken;
        }
        System.out.println("Finally completing the last line:"+(lastLine.isEmpty()?"<>":lastLine));
        int n = lastLine.length();
        
        if(lastToken!=""){
            try{
                    if(!st.hasMoreTokens()){
                        // A carried word alone leaves tokenIndex at 0 because the joiner was
                        // reset, so counting it as one word routes it to the divide-by-zero catch
                        // like any one-word line.
                        if(tokenIndex==0 && wordCount>0){
                            tokenIndex++;
                        }
                        System.out.println("Left over StringJoiner: "+tokenIndex+" word(s) =>"+lastLine+"("+n+" chars inc white space)");
                        System.out.println("Total running words: "+wordCount);
                        bufferRemaining = maxChar - n;
                        System.out.println("Buffer is: "+bufferRemaining);
                        // The same even-distribution test as mid-text lines; bufferRemaining can
                        // be 0 here, which gives p 0 and a single-marker delimiter.
                        if(bufferRemaining%(tokenIndex-1)==0 && tokenIndex>1){
                            int p = bufferRemaining/(tokenIndex-1);
                            System.out.println("It will now process the string with extra padding: "+p+" between words =>"+lastLine);
                            if(p>0){
                                for(int k =0;k<p;k++){
                                    padding+=CP;
                                }
                            }
                            StringTokenizer lineTokens = new StringTokenizer(lastLine,space);
                            StringJoiner formatted = new StringJoiner(CP+padding);
                            while (lineTokens.hasMoreTokens()) {
                                formatted.add(lineTokens.nextToken());
                                System.out.println("your line getting bigger:"+formatted.toString()+"("+formatted.toString().length()+" chars inc white space will NOT exceed "+maxChar+")");
                            }
                            if(flag!=0){
                                lineBuffer.append(formatted);
                                justification = lineBuffer.toString();
                            }
                        }
                        else if(wordCount>0){
                            System.out.println("Final line awaiting padding:"+lastLine);
                            System.out.println("CURRENT LENGTH of line: "+n);
                            lineBuffer.append(lastLine.replace(space,CP));
                            System.out.println(lastLine+"=> qualifies for "+bufferRemaining+" padding at end since it has:"+tokenIndex+" word(s)");
                            for(int k =0;k<bufferRemaining;k++){
                                lineBuffer.insert(n, CP);
                            }
                            justification = carriedPadding+lineBuffer.toString();
                            carriedPadding="";
                        }
                    }    
            }
            catch(ArithmeticException arithmeticException){
                System.out.println("Entering here most likely due to having one word in the line");
                System.out.println("So the StringBuilder should be empty:<"+lineBuffer.toString()+">");
                lineBuffer.append(lastToken);
                bufferRemaining = maxChar - lastLine.length();
                System.out.println(lastLine+"=> qualifies for "+bufferRemaining+" padding at end since it has:"+tokenIndex+" word(s)");
                for(int k =0;k<bufferRemaining;k++){
                    lineBuffer.insert(lineBuffer.length(), CP);
                }
                justification = carriedPadding+lineBuffer.toString();
            }
            int n2 = justification.length();
            System.out.println("completed line:"+justification);
            array[arrayRunningCount++] = justification;
            System.out.println("NEW LENGTH of line:"+n2);
        }
        System.out.println("\n\n----THIS WILL PRINT ENTIRE TEXT--------------");
        System.out.println();
        System.out.println("------START JUSTIFICATION------");
        // The array has a fixed size, so the unused slots stay null and are skipped.
        for(String line : array){
            if(line!=null){
                System.out.println(line);
            }
        }
        System.out.println("-------END JUSTIFICATION-------");
        System.out.println();
        printKey(maxChar, CW, CP);
    }

    /**
     * The legend is printed through System.out.println, so the wrapper installed by installColour
     * renders CW and CP in the same colour and glyph as the justified lines; the plain-output note
     * appears when the property is set or the '*' fallback is in use.
     */
    static void printKey(int lineLimit, String CW, String CP) {
        System.out.println("KEY: " + lineLimit + " line limit");
        System.out.println(CW + " = Existing frontal whitespace");
        System.out.println(CP + " = Calculated formatting padding (including inter-word spacing)");
        System.out.println((Boolean.getBoolean("justification.plain") || CW.equals("*"))
                ? "Plain output: genuine marker characters may be visually indistinguishable."
                : "Default colour = Original input characters");
        System.out.println("Existing frontal whitespace is preserved on the first line only.");
        System.out.println("Existing inter-word spaces are normalised before justification.");
    }

    /**
     * Scans the private-use range U+E000 to U+F8FF for the first two characters missing from the
     * input, so a marker in the output can never be confused with an original character and
     * colouring touches only inserted padding.
     */
    static String[] installColour(String input) {
        char candidate1 = 0xE000, candidate2 = 0xE000;
        boolean found1 = false;
        for(char candidate = 0xE000; candidate <= 0xF8FF; candidate++) {
            if(input.indexOf(candidate) < 0) {
                if(!found1) { candidate1 = candidate; found1 = true; }
                else { candidate2 = candidate; break; }
            }
        }
        // candidate1 is always found before candidate2, so candidate2 is still 0xE000 only if
        // fewer than two unused characters exist; the fallback then returns the visible glyphs
        // themselves and leaves System.out unchanged.
        if(candidate2 == 0xE000) {
            System.err.println("Colour unavailable: internal marker pool exhausted; using plain output.");
            return new String[]{"*", "\u00b7"};
        }
        char CW = candidate1, CP = candidate2;
        boolean plainOutput = Boolean.getBoolean("justification.plain");
        PrintStream original = System.out;
        // Only println(String) is overridden, so markers are converted only on that path; every
        // message in main is printed that way, and the no-argument println calls carry no text.
        System.setOut(new PrintStream(original, true, StandardCharsets.UTF_8) {
            @Override
            public void println(String message) {
                StringBuilder output = new StringBuilder();
                for(int pos = 0; pos < message.length(); pos++) {
                    char c = message.charAt(pos);
                    // Each marker becomes '*' or '·', wrapped in bright yellow or bright blue ANSI
                    // codes and reset to the default foreground afterwards, unless the
                    // justification.plain property asks for the bare glyph.
                    if(c == CW || c == CP) {
                        if(!plainOutput) output.append(c == CW ? "\u001B[93m" : "\u001B[94m");
                        output.append(c == CW ? '*' : '\u00B7');
                        if(!plainOutput) output.append("\u001B[39m");
                    } else {
                        output.append(c);
                    }
                }
                original.println(output.toString());
            }
        });
        return new String[]{String.valueOf(CW), String.valueOf(CP)};
    }
}
