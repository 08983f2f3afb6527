/*
 * Supplies a fixed set of integer codes as a list, in the order they are added here; this class
 * gives the codes no meaning of its own.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.utils;

import java.util.ArrayList;
import java.util.List;

public class CodeListProvider {

    public static List<Integer> getCodes(){

        // A new ArrayList is built on each call, so a caller that edits the result does not change
        // what later calls return.
        List<Integer> codeList = new ArrayList<>();
        codeList.add(1);
        codeList.add(22);
        codeList.add(23);
        codeList.add(24);
        codeList.add(3);
        codeList.add(42);
        codeList.add(5);
        codeList.add(62);
        codeList.add(71);
        codeList.add(72);
        codeList.add(73);
        codeList.add(74);
        codeList.add(75);
        codeList.add(76);
        codeList.add(77);
        codeList.add(78);
        codeList.add(79);
        codeList.add(80);
        codeList.add(81);
        return codeList;
    }
}
