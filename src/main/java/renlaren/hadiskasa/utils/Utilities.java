package renlaren.hadiskasa.utils;

import android.util.Log;

import java.util.concurrent.TimeUnit;

public class Utilities {



    /**
     * Formats as m:ss, or h:m:ss from one hour up. Minutes are never padded, so 3725000 ms gives
     * "1:2:05".
     */
    public  String milliSecondsToTimer(long milliseconds){
        String finalTimerString = "";
        String secondsString = "";

        // Convert total duration into time
        int hours = (int)( milliseconds / (1000*60*60));
        int minutes = (int)(milliseconds % (1000*60*60)) / (1000*60);
        int seconds = (int) ((milliseconds % (1000*60*60)) % (1000*60) / 1000);
        // Add hours if there
        if(hours > 0){
            finalTimerString = hours + ":";
        }

        // Prepending 0 to seconds if it is one digit
        if(seconds < 10){
            secondsString = "0" + seconds;
        }else{
            secondsString = "" + seconds;}

        finalTimerString = finalTimerString + minutes + ":" + secondsString;

        // return timer string
        return finalTimerString;
    }

    /**
     * Function to get Progress percentage
     * @param currentDuration
     * @param totalDuration
     * */
    public  int getProgressPercentage(long currentDuration, long totalDuration){
        Double percentage = 0.0;

        // Both values are cut to whole seconds first. 30500 of 61000 ms gives 30/61, which is 49.
        // A total under 1000 ms makes the divisor 0, and the double division does not throw.
        long currentSeconds = (int) (currentDuration / 1000);
        long totalSeconds = (int) (totalDuration / 1000);

        // calculating percentage
        percentage =(((double)currentSeconds)/totalSeconds)*100;

        // return percentage
        return percentage.intValue();
    }

    /**
     * Function to change progress to timer
     * @param progress -
     * @param totalDuration
     * returns current duration in milliseconds
     * */
    public  int progressToTimer(int progress, int totalDuration) {
        totalDuration = totalDuration / 1000;
        // For progress 50 of 61500 ms: 61 s total, 50% is 30.5, truncated to 30, returning 30000.
        int currentDuration = (int) ((((double)progress) / 100) * totalDuration);

        // return current duration in milliseconds
        return currentDuration * 1000;
    }


    // Converts an "mm:ss" string to milliseconds
    public  int tomill(String time){

        // Expects exactly two minute digits and one separator, so "02:15" gives 135000. Shapes
        // such as "2:15" throw NumberFormatException.
        int minutes = Integer.parseInt(time.substring(0, 2));

        int seconds=Integer.parseInt(time.substring(3));


        int result=(int) TimeUnit.SECONDS.toMillis(60L * minutes +seconds);

        Log.e("Utilities=> ", result+"");
        return  result;
    }
}
