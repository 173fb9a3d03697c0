/*
 * Holds one round's scoring results from JSON and turns them into breakdown lines for display. For
 * each of three answers it pairs a coin count, a multiplier and a multiplier label. From these it
 * builds either plain text, using the localized coin and points strings, or an HTML form in which
 * CommonUtils image tags stand for the labels and coins. getTimeSavedText formats the time bonus
 * from timeSaved, timeSaveScore and the total quiz time held in App preferences. It also caps
 * timeSaved in place. All text builders read their strings through App.getAppContext().
 */
package com.ixritix.surpleplay.dtos;

import com.ixritix.surpleplay.R;
import com.ixritix.surpleplay.config.App;
import com.ixritix.surpleplay.utils.CommonUtils;
import com.ixritix.surpleplay.utils.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DecimalFormat;

@SuppressWarnings("unused")
public class ScoreDTO implements Serializable {
    public int level;
    public int stage;
    public int session;
    public int game;
    @SerializedName("Score1")
    public int score1;
    @SerializedName("Score2")
    public int score2;
    @SerializedName("Score3")
    public int score3;
    /**
     * Points per coin: each points figure in the breakdowns is a coin count, times its multiplier
     * when that is nonzero, times this value.
     */
    @SerializedName("CorrectAnswerPoint")
    public int correctAnswerPoint;
    /**
     * Points per second of saved time; getTimeSavedText uses it as the rate.
     */
    @SerializedName("timeSaveScore")
    public int timeSaveScore;
    @SerializedName("Answer1Coins")
    public int answer1Coins;
    @SerializedName("Answer2Coins")
    public int answer2Coins;
    @SerializedName("Answer3Coins")
    public int answer3Coins;
    /**
     * A multiplier of 0 tells the breakdown builders to skip the multiply step entirely rather
     * than show "X 0".
     */
    @SerializedName("Score1Multiplier")
    public int score1Multiplier;
    @SerializedName("Score2Multiplier")
    public int score2Multiplier;
    @SerializedName("Score1MultiplierText")
    public String score1MultiplierText;
    @SerializedName("Score2MultiplierText")
    public String score2MultiplierText;
    @SerializedName("Score3MultiplierText")
    public String score3MultiplierText;
    @SerializedName("XPMultiplierText")
    public String xpText;
    public boolean hasToSpinTheWheel;
    public boolean isWrongAnswered;
    public boolean isGameCompleted;
    @SerializedName("Score3Multiplier")
    public int score3Multiplier;
    @SerializedName("QuestionTotal")
    public int questionTotal;
    @SerializedName("TotalScore")
    public int totalScore;
    /**
     * Time saved in milliseconds; getTimeSavedText may lower it to the quiz time limit and writes
     * that value back here.
     */
    @SerializedName("TimeSavedMs")
    public int timeSaved;
    @SerializedName("CoinsEarned")
    public int coinsEarned;
    @SerializedName("XpEarned")
    public int xpEarned;

    /**
     * If StringUtils.isEmpty reports the label empty, it is appended as it stands, followed by " :
     * "; otherwise it is wrapped in parentheses, so the label "Fast" gives "(Fast) : ".
     */
    public String getScore1MultiplierText() {
        return StringUtils.isEmpty(score1MultiplierText) ? score1MultiplierText + " : " : "(" + score1MultiplierText + ") : ";
    }

    /**
     * Same rule as the plain form, except that a non-empty label is replaced by the image tag
     * CommonUtils builds for it instead of being parenthesized.
     */
    public String getScore1MultiplierTextHtml() {
        return StringUtils.isEmpty(score1MultiplierText) ? score1MultiplierText + " : " : CommonUtils.getImageTag(score1MultiplierText) + " : ";
    }

    /**
     * Same rule as the first label, applied to score2MultiplierText.
     */
    public String getScore2MultiplierText() {
        return StringUtils.isEmpty(score2MultiplierText) ? score2MultiplierText + " : " : "(" + score2MultiplierText + ") : ";
    }

    public String getScore2MultiplierTextHtml() {
        return StringUtils.isEmpty(score2MultiplierText) ? score2MultiplierText + " : " : CommonUtils.getImageTag(score2MultiplierText) + " : ";
    }

    /**
     * Same rule as the first label, applied to score3MultiplierText.
     */
    public String getScore3MultiplierText() {
        return StringUtils.isEmpty(score3MultiplierText) ? score3MultiplierText + " : " : "(" + score3MultiplierText + ") : ";
    }

    public String getScore3MultiplierTextHtml() {
        return StringUtils.isEmpty(score3MultiplierText) ? score3MultiplierText + " : " : CommonUtils.getImageTag(score3MultiplierText) + " : ";
    }

    /**
     * With no multiplier, the line is the label, the coins, " X 500 = ", then coins times
     * correctAnswerPoint; for example, 3 coins at 500 gives "3 coins X 500 = 1500 points". With
     * multiplier 2 it adds a middle step: "3 coins X 2 =6 coins X 500=1500×2=3000 points" is
     * computed as 3×2=6, then 6×500=3000.
     */
    public String getAnswer1CoinsText() {
        return score1Multiplier == 0 ?
                getScore1MultiplierText() + (answer1Coins + " " + App.getAppContext().getString(R.string.coins_text) + " X 500" +
                        " = " + (answer1Coins * correctAnswerPoint) + " " + App.getAppContext().getString(R.string.points_text)) :
                getScore1MultiplierText() + (answer1Coins + " " + App.getAppContext().getString(R.string.coins_text) + " X " + score1Multiplier) + " =" + (answer1Coins * score1Multiplier) + " " + (App.getAppContext().getString(R.string.coins_text) + " X 500") + "=" + (answer1Coins * score1Multiplier * correctAnswerPoint) + " " + (App.getAppContext().getString(R.string.points_text));
    }

    /**
     * HTML twin of getAnswer1CoinsText, with the same branches and arithmetic. The coin word
     * becomes the SurpleCoin image tag and the label comes from getScore1MultiplierTextHtml, while
     * the points word stays localized text.
     */
    public String getAnswer1CoinsTextHtml() {
        return score1Multiplier == 0 ?
                getScore1MultiplierTextHtml() + (answer1Coins + " " + CommonUtils.getImageTag("SurpleCoin") + " X 500" +
                        " = " + (answer1Coins * correctAnswerPoint) + " " + App.getAppContext().getString(R.string.points_text)) :
                getScore1MultiplierTextHtml() + (answer1Coins + " " + CommonUtils.getImageTag("SurpleCoin") + " X " + score1Multiplier) + " =" + (answer1Coins * score1Multiplier) + " " + CommonUtils.getImageTag("SurpleCoin") + " X 500" + "=" + (answer1Coins * score1Multiplier * correctAnswerPoint) + " " + (App.getAppContext().getString(R.string.points_text));
    }

    /**
     * Same layout as the first answer, driven by answer2Coins and score2Multiplier.
     */
    public String getAnswer2CoinsText() {
        return score2Multiplier == 0 ?
                getScore2MultiplierText() + (answer2Coins + " " + App.getAppContext().getString(R.string.coins_text) + " X 500" +
                        " = " + (answer2Coins * correctAnswerPoint) + " " + App.getAppContext().getString(R.string.points_text)) :
                getScore2MultiplierText() + (answer2Coins + " " + App.getAppContext().getString(R.string.coins_text) + " X " + score2Multiplier) + " =" + (answer2Coins * score2Multiplier) + " " + (App.getAppContext().getString(R.string.coins_text) + " X 500") + "=" + (answer2Coins * score2Multiplier * correctAnswerPoint) + " " + (App.getAppContext().getString(R.string.points_text));
    }

    /**
     * HTML twin of getAnswer2CoinsText, using SurpleCoin image tags and the HTML label.
     */
    public String getAnswer2CoinsTextHtml() {
        return score2Multiplier == 0 ?
                getScore2MultiplierTextHtml() + (answer2Coins + " " + CommonUtils.getImageTag("SurpleCoin") + " X 500" +
                        " = " + (answer2Coins * correctAnswerPoint) + " " + App.getAppContext().getString(R.string.points_text)) :
                getScore2MultiplierTextHtml() + (answer2Coins + " " + CommonUtils.getImageTag("SurpleCoin") + " X " + score2Multiplier) + " =" + (answer2Coins * score2Multiplier) + " " + CommonUtils.getImageTag("SurpleCoin") + " X 500" + "=" + (answer2Coins * score2Multiplier * correctAnswerPoint) + " " + (App.getAppContext().getString(R.string.points_text));
    }

    /**
     * Same layout as the first answer, driven by answer3Coins and score3Multiplier.
     */
    public String getAnswer3CoinsText() {
        return score3Multiplier == 0 ?
                getScore3MultiplierText() + (answer3Coins + " " + App.getAppContext().getString(R.string.coins_text) + " X 500" +
                        " = " + (answer3Coins * correctAnswerPoint) + " " + App.getAppContext().getString(R.string.points_text)) :
                getScore3MultiplierText() + (answer3Coins + " " + App.getAppContext().getString(R.string.coins_text) + " X " + score3Multiplier) + " =" + (answer3Coins * score3Multiplier) + " " + (App.getAppContext().getString(R.string.coins_text) + " X 500") + "=" + (answer3Coins * score3Multiplier * correctAnswerPoint) + " " + (App.getAppContext().getString(R.string.points_text));
    }

    /**
     * HTML twin of getAnswer3CoinsText, using SurpleCoin image tags and the HTML label.
     */
    public String getAnswer3CoinsTextHtml() {
        return score3Multiplier == 0 ?
                getScore3MultiplierTextHtml() + (answer3Coins + " " + CommonUtils.getImageTag("SurpleCoin") + " X 500" +
                        " = " + (answer3Coins * correctAnswerPoint) + " " + App.getAppContext().getString(R.string.points_text)) :
                getScore3MultiplierTextHtml() + (answer3Coins + " " + CommonUtils.getImageTag("SurpleCoin") + " X " + score3Multiplier) + " =" + (answer3Coins * score3Multiplier) + " " + CommonUtils.getImageTag("SurpleCoin") + " X 500" + "=" + (answer3Coins * score3Multiplier * correctAnswerPoint) + " " + (App.getAppContext().getString(R.string.points_text));
    }

    /**
     * Builds the time saved text, capping the saved time at the total quiz time.
     */
    public String getTimeSavedText() {
        // The total quiz time is stored in seconds and converted here to milliseconds to compare
        // against timeSaved; for example, 30 s becomes 30000.
        int quizTimeInSec = App.getPreferences().getTotalQuizTime();
        int quizTimeInMs = quizTimeInSec * 1000;
        String formatedText;

        // When score3 is 0, the text shows a zero time and the product is always 0, because any
        // time multiplied by 0f is 0. The string "0.000" is joined directly to the seconds label
        // with no space.
        if (score3 == 0)
            formatedText = "0.000" + App.getAppContext().getString(R.string.sec) + " X " + timeSaveScore + " = " + (int) ((timeSaved / 1000f) * 0f);
        else {
            // The cap is written back to the field, so later reads of timeSaved see the capped
            // value; for example, 35000 ms against a 30000 ms limit becomes 30000.
            if (timeSaved > quizTimeInMs)
                timeSaved = quizTimeInMs;
            // The pattern ".###" keeps up to three decimals and forces no integer digit, so 4.5 s
            // prints "4.5" and 0.25 s prints ".25".
            DecimalFormat formatter = new DecimalFormat(".###");
            // The bonus is seconds times timeSaveScore, truncated to an int: 4500 ms at rate 10
            // gives "4.5 sec X 10 = 45".
            formatedText = formatter.format((timeSaved / 1000f)) + " " + App.getAppContext().getString(R.string.sec) + " X " + timeSaveScore + " = " + (int) ((timeSaved / 1000f) * timeSaveScore);
        }
        return formatedText;
    }

    /**
     * Coin-only breakdown for answer 1. With no multiplier it uses the plain label plus the coin
     * count and a SurpleCoin tag. Otherwise it switches to the HTML label and shows coins,
     * multiplier and product, so 4 coins at multiplier 3 reads "4 X 3 =12".
     */
    public String get1CoinsText() {
        return score1Multiplier == 0 ?
                (getScore1MultiplierText() + answer1Coins + " " + CommonUtils.getImageTag("SurpleCoin")) : (getScore1MultiplierTextHtml() + answer1Coins + " " + (CommonUtils.getImageTag("SurpleCoin") + " X " + score1Multiplier) + " =" + (answer1Coins * score1Multiplier) + " " + CommonUtils.getImageTag("SurpleCoin"));
    }

    /**
     * Same shape as get1CoinsText, for answer 2.
     */
    public String get2CoinsText() {
        return score2Multiplier == 0 ? (getScore2MultiplierText() + answer2Coins + " " + CommonUtils.getImageTag("SurpleCoin")) :
                (getScore2MultiplierTextHtml() + answer2Coins + " " + CommonUtils.getImageTag("SurpleCoin") + " X " + score2Multiplier + " =" + (answer2Coins * score2Multiplier) + " " + CommonUtils.getImageTag("SurpleCoin"));
    }

    /**
     * Same shape as get1CoinsText, for answer 3.
     */
    public String get3CoinsText() {
        return score3Multiplier == 0 ? (getScore3MultiplierText() + answer3Coins + " " + CommonUtils.getImageTag("SurpleCoin")) :
                (getScore3MultiplierTextHtml() + answer3Coins + " " + CommonUtils.getImageTag("SurpleCoin") + " X " + score3Multiplier + " =" + (answer3Coins * score3Multiplier) + " " + CommonUtils.getImageTag("SurpleCoin"));
    }
}
