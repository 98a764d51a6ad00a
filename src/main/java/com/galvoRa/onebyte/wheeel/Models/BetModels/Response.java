package com.galvoRa.onebyte.wheeel.Models.BetModels;

/**
 * The answer of a round result request, shaped as a round's details.
 */
public class Response extends GameDetail {
}
