/*
 * Holds the three sections of a recommendation page: a recommend section, a guess-like sign and a
 * guess-like section. The constructor sets all three at once, and each setter can swap one out
 * later. toString prints all three by delegating to their own toString.
 */
package com.solritec.fqyd.read.bean;

public class BookCityRecommendBean {
    /**
     * Stores the references as given, with no null checks. There is no no-arg constructor, so any
     * code that creates an instance must pass all three parts.
     */
    public BookCityRecommendBean(RecommendSectionBean recommendSectionBean, GuessLikeSignBean guessLikeSignBean, GuessLikeSectionBean guessLikeSectionBean) {
        this.recommendSectionBean = recommendSectionBean;
        this.guessLikeSignBean = guessLikeSignBean;
        this.guessLikeSectionBean = guessLikeSectionBean;
    }

    public GuessLikeSectionBean getGuessLikeSectionBean() {
        return guessLikeSectionBean;
    }

    public GuessLikeSignBean getGuessLikeSignBean() {
        return guessLikeSignBean;
    }

    public RecommendSectionBean getRecommendSectionBean() {
        return recommendSectionBean;
    }

    public void setGuessLikeSectionBean(GuessLikeSectionBean guessLikeSectionBean) {
        this.guessLikeSectionBean = guessLikeSectionBean;
    }

    public void setGuessLikeSignBean(GuessLikeSignBean guessLikeSignBean) {
        this.guessLikeSignBean = guessLikeSignBean;
    }

    public void setRecommendSectionBean(RecommendSectionBean recommendSectionBean) {
        this.recommendSectionBean = recommendSectionBean;
    }

    @Override
    public String toString() {
        // String concatenation turns a null section into the text null instead of throwing.
        return "BookCityRecommendBean{" +
                "recommendSectionBean=" + recommendSectionBean +
                ", guessLikeSignBean=" + guessLikeSignBean +
                ", guessLikeSectionBean=" + guessLikeSectionBean +
                '}';
    }

    private RecommendSectionBean recommendSectionBean;
    private GuessLikeSignBean guessLikeSignBean;
    private GuessLikeSectionBean guessLikeSectionBean;
}
