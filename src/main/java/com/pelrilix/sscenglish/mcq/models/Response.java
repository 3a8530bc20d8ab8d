/*
 * Models one question item inside the list carried by Example, with the same JSON keys that
 * Questions uses. The difference is that many fields are typed Object rather than String, among
 * them every image field, IsAnswerHindi, Option5 and Year. Gson then keeps whatever JSON value
 * arrives in those fields instead of requiring a string, which lets the parse succeed whatever
 * their shape. The price falls on callers, who must check the runtime type before using such a
 * value. Keys this class has no field for, such as "Isbookmark", are skipped during parsing.
 */
package com.pelrilix.sscenglish.mcq.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Kept whole at build time so Gson can still reach these fields by reflection.
 */
@Keep
public class Response {

    /**
     * For an Object field Gson picks the Java type from the JSON token: a string becomes String, a
     * number becomes Double, true or false becomes Boolean, an object becomes a map, an array
     * becomes a list, and null stays null.
     */
    @SerializedName("AImg")
    private Object aImg;
    @SerializedName("AImgHindi")
    private Object aImgHindi;
    /**
     * The explanation is typed String, so unlike the image fields it must arrive as a JSON string
     * or null, and the key keeps the server's spelling.
     */
    @SerializedName("AnsExplaintion")
    private String ansExplaintion;
    @SerializedName("AnsExplaintionHindi")
    private String ansExplaintionHindi;
    @SerializedName("BImg")
    private Object bImg;
    @SerializedName("BImgHindi")
    private Object bImgHindi;
    @SerializedName("CImg")
    private Object cImg;
    @SerializedName("CImgHindi")
    private Object cImgHindi;
    @SerializedName("CreateDate")
    private String createDate;
    @SerializedName("DImg")
    private Object dImg;
    @SerializedName("DImgHindi")
    private Object dImgHindi;
    @SerializedName("direction")
    private String direction;
    @SerializedName("directionHindi")
    private String directionHindi;
    @SerializedName("directionImg")
    private Object directionImg;
    @SerializedName("directionImgHindi")
    private Object directionImgHindi;
    @SerializedName("EImg")
    private Object eImg;
    @SerializedName("EImgHindi")
    private Object eImgHindi;
    @SerializedName("ExplImg")
    private Object explImg;
    @SerializedName("ExplImgHindi")
    private Object explImgHindi;
    /**
     * Boxed Integer, null when the key is missing, so unboxing it needs a prior null check.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("IsAnswer")
    private String isAnswer;
    /**
     * IsAnswer above is a String, but its companion here is an Object, so each of the two must be
     * read with its own type.
     */
    @SerializedName("IsAnswerHindi")
    private Object isAnswerHindi;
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
     * Option5 is an Object while Option5Hindi and the other four options are Strings, so only the
     * fifth option can arrive as a non-string value without failing the parse.
     */
    @SerializedName("Option5")
    private Object option5;
    @SerializedName("Option5Hindi")
    private String option5Hindi;
    @SerializedName("Question")
    private String question;
    @SerializedName("QuestionHindi")
    private String questionHindi;
    @SerializedName("QusImg")
    private Object qusImg;
    @SerializedName("QusImgHindi")
    private Object qusImgHindi;
    /**
     * Holding a JSON number, this field becomes a Double: a Year of 2019 is stored as 2019.0, and
     * String.valueOf(getYear()) gives "2019.0", not "2019".
     */
    @SerializedName("Year")
    private Object year;


    /**
     * Every Object getter returns the value exactly as Gson built it, so a caller needs an
     * instanceof check before casting, e.g. to String for an image reference.
     */
    public Object getAImg() {
        return aImg;
    }

    public Object getAImgHindi() {
        return aImgHindi;
    }

    public String getAnsExplaintion() {
        return ansExplaintion;
    }

    public String getAnsExplaintionHindi() {
        return ansExplaintionHindi;
    }

    public Object getBImg() {
        return bImg;
    }

    public Object getBImgHindi() {
        return bImgHindi;
    }

    public Object getCImg() {
        return cImg;
    }

    public Object getCImgHindi() {
        return cImgHindi;
    }

    public String getCreateDate() {
        return createDate;
    }

    public Object getDImg() {
        return dImg;
    }

    public Object getDImgHindi() {
        return dImgHindi;
    }

    public String getDirection() {
        return direction;
    }

    public String getDirectionHindi() {
        return directionHindi;
    }

    public Object getDirectionImg() {
        return directionImg;
    }

    public Object getDirectionImgHindi() {
        return directionImgHindi;
    }

    public Object getEImg() {
        return eImg;
    }

    public Object getEImgHindi() {
        return eImgHindi;
    }

    public Object getExplImg() {
        return explImg;
    }

    public Object getExplImgHindi() {
        return explImgHindi;
    }

    public Integer getId() {
        return id;
    }

    public String getIsAnswer() {
        return isAnswer;
    }

    public Object getIsAnswerHindi() {
        return isAnswerHindi;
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

    public Object getOption5() {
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

    public Object getQusImg() {
        return qusImg;
    }

    public Object getQusImgHindi() {
        return qusImgHindi;
    }

    public Object getYear() {
        return year;
    }

    /**
     * The Object setters accept any value without checking its type, so whatever is stored here is
     * what later readers will find and must handle.
     */
    public void setAImg(Object aImg) {
        this.aImg = aImg;
    }

    public void setAImgHindi(Object aImgHindi) {
        this.aImgHindi = aImgHindi;
    }

    public void setAnsExplaintion(String ansExplaintion) {
        this.ansExplaintion = ansExplaintion;
    }

    public void setAnsExplaintionHindi(String ansExplaintionHindi) {
        this.ansExplaintionHindi = ansExplaintionHindi;
    }

    public void setBImg(Object bImg) {
        this.bImg = bImg;
    }

    public void setBImgHindi(Object bImgHindi) {
        this.bImgHindi = bImgHindi;
    }

    public void setCImg(Object cImg) {
        this.cImg = cImg;
    }

    public void setCImgHindi(Object cImgHindi) {
        this.cImgHindi = cImgHindi;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDImg(Object dImg) {
        this.dImg = dImg;
    }

    public void setDImgHindi(Object dImgHindi) {
        this.dImgHindi = dImgHindi;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setDirectionHindi(String directionHindi) {
        this.directionHindi = directionHindi;
    }

    public void setDirectionImg(Object directionImg) {
        this.directionImg = directionImg;
    }

    public void setDirectionImgHindi(Object directionImgHindi) {
        this.directionImgHindi = directionImgHindi;
    }

    public void setEImg(Object eImg) {
        this.eImg = eImg;
    }

    public void setEImgHindi(Object eImgHindi) {
        this.eImgHindi = eImgHindi;
    }

    public void setExplImg(Object explImg) {
        this.explImg = explImg;
    }

    public void setExplImgHindi(Object explImgHindi) {
        this.explImgHindi = explImgHindi;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsAnswer(String isAnswer) {
        this.isAnswer = isAnswer;
    }

    public void setIsAnswerHindi(Object isAnswerHindi) {
        this.isAnswerHindi = isAnswerHindi;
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

    /**
     * Takes an Object even though the other option setters take String, matching the field's
     * declared type.
     */
    public void setOption5(Object option5) {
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

    public void setQusImg(Object qusImg) {
        this.qusImg = qusImg;
    }

    public void setQusImgHindi(Object qusImgHindi) {
        this.qusImgHindi = qusImgHindi;
    }

    /**
     * Accepts any Object, such as a String or a Double; getYear returns that same value as stored,
     * with no conversion.
     */
    public void setYear(Object year) {
        this.year = year;
    }

}
