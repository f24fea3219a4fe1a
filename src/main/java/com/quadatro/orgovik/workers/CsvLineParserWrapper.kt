/*
 * Forwards each line unchanged to the wrapped parser and returns its result.
 */
package com.quadatro.orgovik.workers

class CsvLineParserWrapper(private val csvLineParser: (String) -> Any) :
    (String) -> Any {

    override fun invoke(line: String): Any = csvLineParser.invoke(line)
}
