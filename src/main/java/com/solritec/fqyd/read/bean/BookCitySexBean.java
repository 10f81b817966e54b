/*
 * Groups a hot-and-finished section, a category section and a guess-like section into one holder.
 * The constructor sets them together and the setters change them one at a time. Unlike the
 * recommend holder it does not override toString, so printing it gives only Object's default
 * class-and-hash form.
 */
package com.solritec.fqyd.read.bean;

public class BookCitySexBean {
    /**
     * Each field keeps whatever reference is passed, including null, and there is no no-arg
     * constructor.
     */
    public BookCitySexBean(CityHotAndFinishBean cityHotAndFinishBean, CategorySectionBean categorySectionBean, GuessLikeSectionBean guessLikeSectionBean) {
        this.cityHotAndFinishBean = cityHotAndFinishBean;
        this.categorySectionBean = categorySectionBean;
        this.guessLikeSectionBean = guessLikeSectionBean;
    }

    public CategorySectionBean getCategorySectionBean() {
        return categorySectionBean;
    }

    public CityHotAndFinishBean getCityHotAndFinishBean() {
        return cityHotAndFinishBean;
    }

    public GuessLikeSectionBean getGuessLikeSectionBean() {
        return guessLikeSectionBean;
    }

    public void setCategorySectionBean(CategorySectionBean categorySectionBean) {
        this.categorySectionBean = categorySectionBean;
    }

    public void setCityHotAndFinishBean(CityHotAndFinishBean cityHotAndFinishBean) {
        this.cityHotAndFinishBean = cityHotAndFinishBean;
    }

    public void setGuessLikeSectionBean(GuessLikeSectionBean guessLikeSectionBean) {
        this.guessLikeSectionBean = guessLikeSectionBean;
    }

    private CityHotAndFinishBean cityHotAndFinishBean;
    private CategorySectionBean categorySectionBean;
    private GuessLikeSectionBean guessLikeSectionBean;
}
