/*
 * Collects text as a list of chunks (Character, String or CharArrayAppender) and keeps a running
 * total length, so toString can fill one char array of exactly that size in a single pass. Ints,
 * booleans, null and char[] values become Strings when appended, while a CharArrayAppender is
 * stored by reference and its length is counted at append time.
 */
package com.sap.json;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class StringAppender {

    private List m_chunks;

    private int m_length;

    /**
     * The sized constructor backs the chunks with an ArrayList, and the no-argument one uses a
     * LinkedList.
     */
    public StringAppender(int initialChunkSize){
        m_chunks = new ArrayList(initialChunkSize);
    }
    public StringAppender(){
        m_chunks = new LinkedList();
    }
    public StringAppender append(char ch){
        m_chunks.add(new Character(ch));
        m_length ++;
        return this;
    }
    public StringAppender append(int i){
        return append(Integer.toString(i));
    }
    public StringAppender append(CharArrayAppender cs){
        m_chunks.add(cs);
        m_length += cs.length();
        return this;
    }
    public StringAppender append(boolean b){
        return append(Boolean.valueOf(b));
    }
    public int length(){
        return m_length;
    }


    public StringAppender append(Object object) {
        String string;
        // Null is stored as the text held in NULL, adding four to the length.
        if (object == null) {
            string = NULL;
        } else if (object instanceof char[]) {
            string = new String((char[])object);
        } else {
            string = object.toString();
        }
        m_chunks.add(string);
        m_length += string.length();
        return this;
    }
    @Override
    public String toString(){
        // If nothing was appended, or only empty chunks, this returns before any array is made.
        if (m_length == 0){
            return "";
        }
        char[] ch = null;
        int pos = 0;
        Iterator iter = m_chunks.iterator();
        while (iter.hasNext()){
            Object chunk = iter.next();
            if (chunk instanceof String){
                String str = (String)chunk;
                final int chunkSize = str.length();
                if (chunkSize != 0 ){
                    // A single non-empty chunk that covers the whole length is returned as is,
                    // skipping the copy; one String appended alone comes back as the same object.
                    if (chunkSize == m_length){
                        return str;
                    }
                    // The target array is made only when the first chunk needs copying, with room
                    // for exactly m_length chars.
                    if (ch == null){
                        ch = new char[m_length];
                    }
                    str.getChars(0, chunkSize, ch, pos);
                    pos += chunkSize;
                }
            } else if (chunk instanceof CharArrayAppender){
                CharArrayAppender appender = (CharArrayAppender)chunk;
                final int chunkSize = appender.length();
                if (chunkSize != 0 ){
                    if (chunkSize == m_length){
                        return new String(appender.getChars(), 0, m_length);
                    }
                    if (ch == null){
                        ch = new char[m_length];
                    }
                    System.arraycopy(appender.getChars(), 0, ch, pos, chunkSize);
                    pos += chunkSize;
                }
            } else {
                // Any other chunk is a Character added by append(char).
                if (ch == null){
                    ch = new char[m_length];
                }
                ch[pos] = ((Character)chunk).charValue();
                pos += 1;
            }
        }
        return new String(ch);
    }

    private static final String NULL = "null";

} // End of class
