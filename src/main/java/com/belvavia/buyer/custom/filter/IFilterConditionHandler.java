/*
 * Argument-free callback that showConditionFilter hands to the condition popup.
 */
package com.belvavia.buyer.custom.filter;

public interface IFilterConditionHandler  {

    void conditionsCallback();

}
