/*
 * Holds app-wide static values read elsewhere: a database name, four text file names, the drawer's
 * menu title, two market identifiers and a market selector.
 */
package renlaren.hadiskasa.utils;

public class Constant {



    public static String database_name="doa";

    public static String sub1="sub_samavati.txt";
    public static String sub2="sub_mirdamad.txt";
    public static String sub3="sub_farahmand.txt";
    public static String  sub4="farahmand.txt";

    public static String menu_matn="ثواب خواند حدیث کسا";


    public static String gift_bazaar="powergram-official";
    public static String other_bazaar="coders";



    public static int market=1;






}
