/* Skripte obrasca ankete: obrazac ih trenutno ne koristi; datoteka se umece u samostalnu stranicu ankete. */
