/*
 * Holds a repository, two doubles and nine strings fixed at construction, and acts as an RxJava
 * Function: applying it to a ResponseOnboardingStart passes all of those values, plus the
 * response, to the static IncodeWelcomeRepository.onStartResponse and returns what that returns.
 */
package com.telrofen.welcome_sdk.data;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;

import io.reactivex.functions.Function;

public final class OnboardingStartFunction implements Function<ResponseOnboardingStart, Object> {

    public final IncodeWelcomeRepository repository;
    public final double first;
    public final double second;
    public final String text1;
    public final String text2;
    public final String text3;
    public final String text4;
    public final String text5;
    public final String text6;
    public final String text7;
    public final String text8;
    public final String text9;

    public OnboardingStartFunction(IncodeWelcomeRepository repository, double first, double second, String text1, String text2, String text3, String text4, String text5, String text6, String text7, String text8, String text9) {
        this.repository = repository;
        this.first = first;
        this.second = second;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
    }

    @Override
    public final Object apply(ResponseOnboardingStart o) {
        // The arguments are passed in the same order the constructor took them, with the response
        // last, so a change to the parameter order of onStartResponse must be matched here.
        return IncodeWelcomeRepository.onStartResponse(repository, first, second, text1, text2, text3, text4, text5, text6, text7, text8, text9, o);
    }
}
