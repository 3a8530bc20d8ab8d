/*
 * Holds one multiple-choice question that Gson fills from a JSON object, one field per annotated
 * key. Most values come in pairs: a plain field and a companion whose key ends in "Hindi",
 * covering the question text, up to five options, the answer, its explanation, a direction and an
 * image reference for each. Every server value is a String except the two Integer fields, so a key
 * the JSON leaves out simply stays null. Three more fields carry no annotation and hold state that
 * other code sets through setters.
 */
package com.pelrilix.sscenglish.mcq.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Questions {

    /**
     * The image fields are typed String, so Gson accepts a JSON string or null here but throws a
     * JsonSyntaxException if the server sends an object or array for any of them.
     */
    @SerializedName("AImg")
    private String aImg;
    @SerializedName("AImgHindi")
    private String aImgHindi;
    /**
     * Gson matches this key character for character, so the annotation must keep the server's
     * exact spelling "AnsExplaintion"; changing it would leave the field null on every parse.
     */
    @SerializedName("AnsExplaintion")
    private String ansExplaintion;
    @SerializedName("AnsExplaintionHindi")
    private String ansExplaintionHindi;
    @SerializedName("BImg")
    private String bImg;
    @SerializedName("BImgHindi")
    private String bImgHindi;
    @SerializedName("CImg")
    private String cImg;
    @SerializedName("CImgHindi")
    private String cImgHindi;
    @SerializedName("CreateDate")
    private String createDate;
    @SerializedName("DImg")
    private String dImg;
    @SerializedName("DImgHindi")
    private String dImgHindi;
    /**
     * These four keys begin with a lowercase letter while most others are capitalized; matching is
     * case-sensitive, so "Direction" would not fill this field.
     */
    @SerializedName("direction")
    private String direction;
    @SerializedName("directionHindi")
    private String directionHindi;
    @SerializedName("directionImg")
    private String directionImg;
    @SerializedName("directionImgHindi")
    private String directionImgHindi;
    @SerializedName("EImg")
    private String eImg;
    @SerializedName("EImgHindi")
    private String eImgHindi;
    @SerializedName("ExplImg")
    private String explImg;
    @SerializedName("ExplImgHindi")
    private String explImgHindi;
    /**
     * Boxed Integer: it is null when the JSON has no "id", and assigning getId() to an int would
     * then throw.
     */
    @SerializedName("id")
    private Integer id;
    /**
     * The answer is kept as a String rather than an index, so comparing it with an option or a
     * selection needs equals, not ==.
     */
    @SerializedName("IsAnswer")
    private String isAnswer;
    @SerializedName("IsAnswerHindi")
    private String isAnswerHindi;
    /**
     * The key is "Isbookmark" with a lowercase b, which differs from the other capitalized keys;
     * as an Integer it is null, not 0, when the key is absent.
     */
    @SerializedName("Isbookmark")
    private Integer isbookmark;
    @SerializedName("Option1")
    private String option1;
    @SerializedName("Option1Hindi")
    private String option1Hindi;
    @SerializedName("Option2")
    private String option2;
    @SerializedName("Option2Hindi")
    private String option2Hindi;
    @SerializedName("Option3")
    private String option3;
    @SerializedName("Option3Hindi")
    private String option3Hindi;
    @SerializedName("Option4")
    private String option4;
    @SerializedName("Option4Hindi")
    private String option4Hindi;
    /**
     * The fifth option is an ordinary nullable String like the other four; a four-option question
     * just leaves it null.
     */
    @SerializedName("Option5")
    private String option5;
    @SerializedName("Option5Hindi")
    private String option5Hindi;
    @SerializedName("Question")
    private String question;
    @SerializedName("QuestionHindi")
    private String questionHindi;
    @SerializedName("QusImg")
    private String qusImg;
    @SerializedName("QusImgHindi")
    private String qusImgHindi;
    /**
     * Kept as a String, so a JSON number such as 2019 is read as the text "2019" rather than
     * failing to parse.
     */
    @SerializedName("Year")
    private String year;

    private String isSelected;

    /**
     * A primitive boolean, so it defaults to false instead of null.
     */
    private boolean isSound;

    /**
     * Declared above its field, which Java permits because fields and methods may appear in any
     * order within a class.
     */
    public String getIsSelectedColor() {
        return isSelectedColor;
    }

    public void setIsSelectedColor(String isSelectedColor) {
        this.isSelectedColor = isSelectedColor;
    }

    private String isSelectedColor;

    /**
     * Follows the boolean getter style of isX(), with setSound as its setter, rather than
     * getIsSound.
     */
    public boolean isSound() {
        return isSound;
    }

    public void setSound(boolean sound) {
        isSound = sound;
    }

    public String getAImg() {
        return aImg;
    }

    public String getAImgHindi() {
        return aImgHindi;
    }

    public String getAnsExplaintion() {
        return ansExplaintion;
    }

    public String getAnsExplaintionHindi() {
        return ansExplaintionHindi;
    }

    public String getBImg() {
        return bImg;
    }

    public String getBImgHindi() {
        return bImgHindi;
    }

    public String getCImg() {
        return cImg;
    }

    public String getCImgHindi() {
        return cImgHindi;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDImg() {
        return dImg;
    }

    public String getDImgHindi() {
        return dImgHindi;
    }

    public String getDirection() {
        return direction;
    }

    public String getDirectionHindi() {
        return directionHindi;
    }

    public String getDirectionImg() {
        return directionImg;
    }

    public String getDirectionImgHindi() {
        return directionImgHindi;
    }

    public String getEImg() {
        return eImg;
    }

    public String getEImgHindi() {
        return eImgHindi;
    }

    public String getExplImg() {
        return explImg;
    }

    public String getExplImgHindi() {
        return explImgHindi;
    }

    /**
     * May return null; see the note on the id field.
     */
    public Integer getId() {
        return id;
    }

    /**
     * Returns the raw answer string exactly as parsed, with no trimming or change of case.
     */
    public String getIsAnswer() {
        return isAnswer;
    }

    public String getIsAnswerHindi() {
        return isAnswerHindi;
    }

    /**
     * Returns null until setIsSelected has been called.
     */
    public String getIsSelected() {
        return isSelected;
    }

    /**
     * Returns null rather than 0 when the reply had no "Isbookmark" key.
     */
    public Integer getIsbookmark() {
        return isbookmark;
    }

    public String getOption1() {
        return option1;
    }

    public String getOption1Hindi() {
        return option1Hindi;
    }

    public String getOption2() {
        return option2;
    }

    public String getOption2Hindi() {
        return option2Hindi;
    }

    public String getOption3() {
        return option3;
    }

    public String getOption3Hindi() {
        return option3Hindi;
    }

    public String getOption4() {
        return option4;
    }

    public String getOption4Hindi() {
        return option4Hindi;
    }

    public String getOption5() {
        return option5;
    }

    public String getOption5Hindi() {
        return option5Hindi;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestionHindi() {
        return questionHindi;
    }

    public String getQusImg() {
        return qusImg;
    }

    public String getQusImgHindi() {
        return qusImgHindi;
    }

    public String getYear() {
        return year;
    }

    public void setAImg(String aImg) {
        this.aImg = aImg;
    }

    public void setAImgHindi(String aImgHindi) {
        this.aImgHindi = aImgHindi;
    }

    public void setAnsExplaintion(String ansExplaintion) {
        this.ansExplaintion = ansExplaintion;
    }

    public void setAnsExplaintionHindi(String ansExplaintionHindi) {
        this.ansExplaintionHindi = ansExplaintionHindi;
    }

    public void setBImg(String bImg) {
        this.bImg = bImg;
    }

    public void setBImgHindi(String bImgHindi) {
        this.bImgHindi = bImgHindi;
    }

    public void setCImg(String cImg) {
        this.cImg = cImg;
    }

    public void setCImgHindi(String cImgHindi) {
        this.cImgHindi = cImgHindi;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDImg(String dImg) {
        this.dImg = dImg;
    }

    public void setDImgHindi(String dImgHindi) {
        this.dImgHindi = dImgHindi;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setDirectionHindi(String directionHindi) {
        this.directionHindi = directionHindi;
    }

    public void setDirectionImg(String directionImg) {
        this.directionImg = directionImg;
    }

    public void setDirectionImgHindi(String directionImgHindi) {
        this.directionImgHindi = directionImgHindi;
    }

    public void setEImg(String eImg) {
        this.eImg = eImg;
    }

    public void setEImgHindi(String eImgHindi) {
        this.eImgHindi = eImgHindi;
    }

    public void setExplImg(String explImg) {
        this.explImg = explImg;
    }

    public void setExplImgHindi(String explImgHindi) {
        this.explImgHindi = explImgHindi;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsAnswer(String isAnswer) {
        this.isAnswer = isAnswer;
    }

    public void setIsAnswerHindi(String isAnswerHindi) {
        this.isAnswerHindi = isAnswerHindi;
    }

    /**
     * Overwrites any earlier value with no check, so passing null clears the selection.
     */
    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }

    public void setIsbookmark(Integer isbookmark) {
        this.isbookmark = isbookmark;
    }

    public void setOption1(String option1) {
        this.option1 = option1;
    }

    public void setOption1Hindi(String option1Hindi) {
        this.option1Hindi = option1Hindi;
    }

    public void setOption2(String option2) {
        this.option2 = option2;
    }

    public void setOption2Hindi(String option2Hindi) {
        this.option2Hindi = option2Hindi;
    }

    public void setOption3(String option3) {
        this.option3 = option3;
    }

    public void setOption3Hindi(String option3Hindi) {
        this.option3Hindi = option3Hindi;
    }

    public void setOption4(String option4) {
        this.option4 = option4;
    }

    public void setOption4Hindi(String option4Hindi) {
        this.option4Hindi = option4Hindi;
    }

    public void setOption5(String option5) {
        this.option5 = option5;
    }

    public void setOption5Hindi(String option5Hindi) {
        this.option5Hindi = option5Hindi;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestionHindi(String questionHindi) {
        this.questionHindi = questionHindi;
    }

    public void setQusImg(String qusImg) {
        this.qusImg = qusImg;
    }

    public void setQusImgHindi(String qusImgHindi) {
        this.qusImgHindi = qusImgHindi;
    }

    /**
     * Stores the value unchanged; nothing here checks that it looks like a year.
     */
    public void setYear(String year) {
        this.year = year;
    }

}
