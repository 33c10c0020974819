/*
 * Builds a growable char buffer. Appends write at m_pos, and when the array would overflow,
 * ensuareCapacity swaps in a larger array that keeps the old contents.
 */
package com.sap.json;

public final class CharArrayAppender {

    private char[] m_chs;

    private int m_pos;

    private final int m_expandPace;
    public CharArrayAppender(int initialCapacity, int expandPace){
        m_chs = new char[initialCapacity];
        m_expandPace = expandPace;
    }
    public CharArrayAppender append(char ch){
        if (m_pos >= m_chs.length){
            // A full buffer grows by m_expandPace slots; for example, length 16 with a pace of 8
            // gives 24.
            int capacity = m_pos + m_expandPace;
            ensuareCapacity(capacity);
        }
        m_chs[m_pos ++] = ch;
        return this;
    }
    public CharArrayAppender append(char[] chs){
        if (m_pos + chs.length - 1 >= m_chs.length){
            // The new size is the old length plus the pace plus the incoming length, so the whole
            // array fits after one grow.
            int capacity = m_chs.length + m_expandPace + chs.length;
            ensuareCapacity(capacity);
        }
        System.arraycopy(chs, 0, m_chs, m_pos, chs.length);
        m_pos += chs.length;
        return this;
    }
    public void ensuareCapacity(final int capacity){
        char[] chs = new char[m_chs.length];
        System.arraycopy(m_chs, 0, chs, 0, m_chs.length);
        m_chs = new char[capacity];
        System.arraycopy(chs, 0, m_chs, 0, chs.length);
    }
    public int length(){
        return m_pos;
    }
    /**
     * Returns the backing array itself; only the first length() chars hold appended data.
     */
    public char[] getChars(){
        return m_chs;
    }
} // End of class
