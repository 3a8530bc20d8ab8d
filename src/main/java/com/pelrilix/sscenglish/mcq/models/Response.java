package com.pelrilix.sscenglish.mcq.models;

import androidx.annotation.Keep;

import e7.b_2;

@Keep
public class Response {

    /**
     * The image fields are Object, so a cast to String throws ClassCastException if the value has
     * another runtime type. Check the type, or null, before casting.
     */
    @b_2("AImg")
    private Object aImg;
    @b_2("AImgHindi")
    private Object aImgHindi;
    @b_2("AnsExplaintion")
    private String ansExplaintion;
    @b_2("AnsExplaintionHindi")
    private String ansExplaintionHindi;
    @b_2("BImg")
    private Object bImg;
    @b_2("BImgHindi")
    private Object bImgHindi;
    @b_2("CImg")
    private Object cImg;
    @b_2("CImgHindi")
    private Object cImgHindi;
    @b_2("CreateDate")
    private String createDate;
    @b_2("DImg")
    private Object dImg;
    @b_2("DImgHindi")
    private Object dImgHindi;
    @b_2("direction")
    private String direction;
    @b_2("directionHindi")
    private String directionHindi;
    @b_2("directionImg")
    private Object directionImg;
    @b_2("directionImgHindi")
    private Object directionImgHindi;
    @b_2("EImg")
    private Object eImg;
    @b_2("EImgHindi")
    private Object eImgHindi;
    @b_2("ExplImg")
    private Object explImg;
    @b_2("ExplImgHindi")
    private Object explImgHindi;
    /**
     * id is an Integer and may be null. Unboxing it into an int throws NullPointerException.
     */
    @b_2("id")
    private Integer id;
    @b_2("IsAnswer")
    private String isAnswer;
    /**
     * IsAnswerHindi is Object while IsAnswer is String, so code that handles both must check the
     * runtime type of the Hindi value first.
     */
    @b_2("IsAnswerHindi")
    private Object isAnswerHindi;
    @b_2("Option1")
    private String option1;
    @b_2("Option1Hindi")
    private String option1Hindi;
    @b_2("Option2")
    private String option2;
    @b_2("Option2Hindi")
    private String option2Hindi;
    @b_2("Option3")
    private String option3;
    @b_2("Option3Hindi")
    private String option3Hindi;
    @b_2("Option4")
    private String option4;
    @b_2("Option4Hindi")
    private String option4Hindi;
    /**
     * Option5 alone among the options is Object, while Option5Hindi and Options 1 to 4 are String.
     * Questions.setOption5 takes a String, so copying this value needs a conversion.
     */
    @b_2("Option5")
    private Object option5;
    @b_2("Option5Hindi")
    private String option5Hindi;
    @b_2("Question")
    private String question;
    @b_2("QuestionHindi")
    private String questionHindi;
    @b_2("QusImg")
    private Object qusImg;
    @b_2("QusImgHindi")
    private Object qusImgHindi;
    /**
     * Year is Object here but String in Questions, so the same conversion applies when copying it.
     */
    @b_2("Year")
    private Object year;


    /**
     * Object getters hand back whatever runtime type the field holds. Callers decide how to read
     * it.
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

    public void setYear(Object year) {
        this.year = year;
    }

}
